package unnamed

/** A TaskFuture that its owner completes by hand. */
class SettableTaskFuture : TaskFuture()
