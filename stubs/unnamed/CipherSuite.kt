package unnamed

// Stand-in for the HTTP library's cipher suite: one instance per Java name, cached in INSTANCES.
class CipherSuite(@JvmField val javaName: String) {
    override fun toString(): String = javaName

    companion object {
        @JvmField
        val INSTANCES: MutableMap<String, CipherSuite> = LinkedHashMap()
    }
}
