package unnamed;

/** The outcome of a file pick: FilesPicked, PickCancelled or PickDismissed. */
public abstract class PickResult {
}
