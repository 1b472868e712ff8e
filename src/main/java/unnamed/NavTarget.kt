package unnamed

/**
 * A navigation destination, by its screen number (16 is the paywall).
 */
data class NavTarget(val id: Int)
