// Stand-in for the UI toolkit's (renamed) default dimensions: the base size unit in dp.
package unnamed;

public final class UiDefaults {
    public static final float baseDimension = 4.0f;

    private UiDefaults() {
    }
}
