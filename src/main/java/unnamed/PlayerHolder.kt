package unnamed

/** Holds a player's state-change handler and the delegate that it updates. */
class PlayerHolder(@JvmField val handler: Handler, @JvmField val delegate: Delegate) {
    fun interface Handler {
        fun handle(change: StateChange)
    }

    fun interface Delegate {
        fun update()
    }
}
