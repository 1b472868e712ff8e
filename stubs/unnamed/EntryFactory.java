// Stand-in for a factory of map entries, selected by kind.
package unnamed;

public final class EntryFactory {
    public final int kind;

    public EntryFactory(int kind) {
        this.kind = kind;
    }
}
