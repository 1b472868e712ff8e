package unnamed

// Stand-in for the crash reporter's session settings.
data class SessionSettings(val maxCustomExceptionEvents: Int, val maxCompleteSessionsCount: Int)
