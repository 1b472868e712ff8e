package unnamed

/** Receives the message that a finished action reports. */
fun interface ActionMessageSink {
    fun emit(message: ActionMessage)
}
