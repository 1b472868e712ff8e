package unnamed

// Stand-in for the second credential request's callback holder (same callback shape).
interface ResultCallbackHolderAlt {
    fun callback(): ResultCallbackHolder.Callback
}
