package unnamed

// The account kit's failed request result.
class AccountRequestFailed(@JvmField val errorMessage: String?)
