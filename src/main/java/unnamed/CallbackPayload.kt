package unnamed

/** A value delivered to every PayloadCallback. */
class CallbackPayload(@JvmField val value: Any?)
