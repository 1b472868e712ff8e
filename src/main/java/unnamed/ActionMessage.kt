package unnamed

/** A message emitted to a state store when an action finishes. */
data class ActionMessage(val message: String)
