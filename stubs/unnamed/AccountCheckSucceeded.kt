package unnamed

// Stand-in for the account kit's empty (successful) check result.
object AccountCheckSucceeded
