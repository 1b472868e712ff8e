package unnamed

// Stand-in for the account kit's failed request result.
class AccountRequestFailed(@JvmField val errorMessage: String?)
