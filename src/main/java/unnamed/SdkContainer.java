package unnamed;

/** The SDK's container: the holder it belongs to, and the account state and tracker it hands out. */
public final class SdkContainer {
    public final Object container;
    /** The account kit's state (AccountKitStore), set by AppHolder. */
    public Object stateHolder;
    public Object tracker;

    public SdkContainer(Object container) {
        this.container = container;
    }
}
