/*
 * Waits the configured delay, emits the event, and then records it as the holder's primary or
 * secondary event. The record is written only after emit returns.
 */
package unnamed

suspend fun saveStateToPrimary(worker: EventEmitter, target: StateEvent, owner: EventHolder) {
    Timing.sleep(StateSaveConfig.delayMillis)
    worker.emit(target)
    owner.primaryEvent = target
}

suspend fun saveStateToSecondary(worker: EventEmitter, target: StateEvent, owner: EventHolder) {
    Timing.sleep(StateSaveConfig.delayMillis)
    worker.emit(target)
    owner.secondaryEvent = target
}
