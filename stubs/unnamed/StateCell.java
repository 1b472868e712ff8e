// Stand-in for a mutable state cell holding one value.
package unnamed;

public final class StateCell {
    public Object value;
}
