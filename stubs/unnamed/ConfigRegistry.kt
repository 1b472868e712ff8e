package unnamed

// Stand-in for the runtime's registry of per-process configurations.
object ConfigRegistry {
    class Entry(@JvmField val config: ProcessConfig)

    private val entries = HashMap<Int, Entry>()

    @JvmStatic
    @Synchronized
    fun register(processKey: Int, config: ProcessConfig) {
        entries[processKey] = Entry(config)
    }

    @JvmStatic
    @Synchronized
    fun find(processKey: Int): Entry? = entries[processKey]
}
