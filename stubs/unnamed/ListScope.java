// Stand-in for the UI toolkit's lazy list scope: its intervals (count, content) in order.
package unnamed;

public final class ListScope {
    public static final class Intervals {
        public final java.util.List<Object[]> entries = new java.util.ArrayList<>();

        public void add(int count, LazyItemContent content) {
            entries.add(new Object[] {count, content});
        }
    }

    public final Intervals intervals = new Intervals();
}
