package unnamed

/** One registered holder: its binding's primary is the lock, its secondary the listener list. */
class ListenerHolder(@JvmField val binding: ListenerRegistry3)
