// Stand-in for the UI toolkit runtime (renamed internals): An item of a lazy list by index, in the measure result it came from.
package unnamed;

public final class Stringifier {
    public final int index;
    public final Object source;
    public Stringifier(int index, Object source) {
        this.index = index;
        this.source = source;
    }
}
