// Stand-in for the UI toolkit's saveable state key.
package unnamed;

public final class SaveableKey {
    public final String key;

    public SaveableKey(String key) {
        this.key = key;
    }
}
