package unnamed

/** The job is not finished yet and runs again later. */
object ActionJobResultPostponed : ActionResult()
