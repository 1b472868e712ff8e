package unnamed

// Stand-in for the crash reporter's custom keys: string pairs; a null key is rejected.
class CustomKeyStore {
    private val keys = LinkedHashMap<String, String?>()

    @Synchronized
    fun put(key: String?, value: String?) {
        requireNotNull(key) { "Custom attribute key must not be null." }
        keys[key] = value
    }
}
