package unnamed

// Stand-in for the runtime's per-process configuration, built by its builder.
class ProcessConfig private constructor(@JvmField val values: Map<String, Any?>) {
    class Builder {
        private val values = LinkedHashMap<String, Any?>()

        fun set(key: String, value: Any?): Builder = apply { values[key] = value }

        fun build(): ProcessConfig = ProcessConfig(LinkedHashMap(values))
    }

    companion object {
        @JvmField
        val DEFAULT_BUILDER = Builder()
    }
}
