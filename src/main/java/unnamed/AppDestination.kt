package unnamed

/** Events of the main screen, dispatched by its presenter through ActionDispatcher. */
sealed class AppDestination

object CreateAction : AppDestination()

object PrivacyClickedAction : AppDestination()

object TermsClickedAction : AppDestination()

object RestoreClickedAction : AppDestination()

object ContinueClickedAction : AppDestination()

object DestroyAction : AppDestination()
