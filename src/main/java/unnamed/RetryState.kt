package unnamed

/** One pending retry, with the attempt count reached so far. */
class RetryState(@JvmField val attempt: Int)
