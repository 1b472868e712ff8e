package unnamed

/** Two values held together under one lock object: what they are depends on the user. */
class ListenerRegistry3(@JvmField val primary: Any, @JvmField val secondary: Any)
