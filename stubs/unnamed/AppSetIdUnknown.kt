package unnamed

// Stand-in for the app-set-id answer given when the service is not available.
class AppSetIdUnknown private constructor() : AppSetIdResult() {
    companion object {
        @JvmField
        val instance = AppSetIdUnknown()
    }
}
