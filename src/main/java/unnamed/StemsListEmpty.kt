package unnamed

/** StemificationController's state while the stems list holds nothing. */
object StemsListEmpty
