// Stand-in for the UI toolkit runtime (renamed internals): only the members its callers use.
package unnamed;

public final class ConstantState implements Text {
    public final Object value;
    public ConstantState(Object value) {
        this.value = value;
    }
    public Object getValue() {
        return value;
    }
}
