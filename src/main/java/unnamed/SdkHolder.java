package unnamed;

/** Holds the SDK container. */
public final class SdkHolder {
    public final Object value;

    public SdkHolder(Object value) {
        this.value = value;
    }
}
