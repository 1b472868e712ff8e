package unnamed

// Stand-in for the app-set-id service's answer (an outside service): success, failure or unknown.
open class AppSetIdResult
