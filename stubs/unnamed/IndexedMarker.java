// Stand-in for a library's indexed marker object (a position sentinel).
package unnamed;

public final class IndexedMarker {
    public final int index;

    public IndexedMarker(int index) {
        this.index = index;
    }
}
