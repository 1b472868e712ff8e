package unnamed

// The account kit's empty (successful) request result.
object AccountRequestSucceeded
