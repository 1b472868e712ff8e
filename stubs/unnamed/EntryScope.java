// Stand-in for the UI toolkit's lazy list item scope: the entry the item shows.
package unnamed;

public final class EntryScope {
    public static final class Item {
        public final Object value;

        public Item(Object value) {
            this.value = value;
        }
    }

    public final Item entry;

    public EntryScope(Item entry) {
        this.entry = entry;
    }
}
