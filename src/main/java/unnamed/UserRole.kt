package unnamed

/** Who runs an action: the user (a click) or the screen itself (re-applied in the background). */
enum class UserRole { USER, BACKGROUND }
