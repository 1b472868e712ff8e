package unnamed

// The account kit's failed check result.
class AccountCheckFailed(@JvmField val errorMessage: String?)
