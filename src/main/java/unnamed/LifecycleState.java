package unnamed;

/** Initialization state of the SDK container, as seen by ContainerLifecycleOwner. */
public enum LifecycleState {
    NOT_INITIALIZED,
    INITIALIZING,
    INITIALIZED
}
