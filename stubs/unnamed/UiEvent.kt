package unnamed

// Stand-in for a UI event handed to the shared adapter's event hook.
open class UiEvent
