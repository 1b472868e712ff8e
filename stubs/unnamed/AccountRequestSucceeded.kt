package unnamed

// Stand-in for the account kit's empty (successful) request result.
object AccountRequestSucceeded
