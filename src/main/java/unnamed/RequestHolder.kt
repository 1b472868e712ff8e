package unnamed

/** A request's key and value, and where its result goes. */
class RequestHolder(@JvmField val key: Any?, @JvmField val value: Any?, @JvmField val sink: Any?)
