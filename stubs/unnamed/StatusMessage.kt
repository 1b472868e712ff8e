package unnamed

// Stand-in for the player preview's status line.
data class StatusMessage(val text: String)
