package unnamed

/** A player state change handed to a PlayerHolder's handler. */
open class StateChange
