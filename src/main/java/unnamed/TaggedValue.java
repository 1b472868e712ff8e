/*
 * Immutable pair of an int tag and any value.
 */
package unnamed;

public final class TaggedValue {
    public final int tag;
    public final Object value;

    public TaggedValue(int i, Object obj) {
        this.tag = i;
        this.value = obj;
    }
}
