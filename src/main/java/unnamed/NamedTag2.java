/*
 * Holds a tag string and reports a fixed type identifier through typeId.
 */
package unnamed;

public final class NamedTag2 implements IdentifiedValue {
    public final String tag;

    public NamedTag2(String ref) {
        this.tag = ref;
    }

    @Override
    public final int typeId() {
        return 1852994675;
    }
}
