// Stand-in for the UI toolkit's semantics property keys.
package unnamed;

public final class PropertyKeys {
    public static final PropertyKey DEFAULT = new PropertyKey("default");

    private PropertyKeys() {
    }
}
