package unnamed

// Stand-in for the account kit's failed check result.
class AccountCheckFailed(@JvmField val errorMessage: String?)
