package unnamed

// The account kit's empty (successful) check result.
object AccountCheckSucceeded
