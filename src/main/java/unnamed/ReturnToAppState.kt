package unnamed

/**
 * Whether the user asked to go back to the app from the placement that runs now (currentOperation,
 * null when none runs); analytics records the navigation of that placement.
 */
class ReturnToAppState(@JvmField val analytics: ScreenState) {
    @JvmField var currentOperation: ScreenOperation? = null
    @JvmField var returnRequested: Boolean = false
}
