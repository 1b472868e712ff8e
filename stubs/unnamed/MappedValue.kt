package unnamed

// Stand-in for a value read back through a ValueConverter (it passes through unchanged).
class MappedValue(@JvmField val value: Any?)
