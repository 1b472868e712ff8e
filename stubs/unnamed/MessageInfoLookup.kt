package unnamed

// Stand-in for the protobuf-lite message-info factory: which classes it knows and their schema info.
interface MessageInfoLookup {
    fun isSupported(c: Class<*>): Boolean

    fun messageInfoFor(c: Class<*>): MessageSchemaInfo?
}
