package unnamed

/** Receives the payloads that a PayloadDispatcher delivers. */
fun interface PayloadCallback {
    fun onPayload(payload: CallbackPayload)
}
