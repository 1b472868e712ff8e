package unnamed;

/** The SDK's container: the holder it belongs to, and the account state and tracker it hands out. */
public final class SdkContainer {
    public final Object container;
    /** The account kit's state: signed out (the account kit is not rebuilt). */
    public Object stateHolder = new SignedOutAccountStore();
    public Object tracker;

    public SdkContainer(Object container) {
        this.container = container;
    }
}
