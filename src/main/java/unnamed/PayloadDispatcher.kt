package unnamed

/** Holds the registered callback entries; the entry list is also the dispatch lock. */
class PayloadDispatcher {
    @JvmField
    val entries: Any = ArrayList<CallbackEntry>()
}
