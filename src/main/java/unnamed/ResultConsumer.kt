package unnamed

/** Consumes a task's outcome. */
fun interface ResultConsumer {
    fun accept(outcome: TaskOutcome)
}
