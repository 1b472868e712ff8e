package unnamed;

/** A dynamic-screen placement, by key. */
public final class Placement {
    public final String key;

    public Placement(String key) {
        this.key = key;
    }
}
