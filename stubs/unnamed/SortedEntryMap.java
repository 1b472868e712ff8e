// Stand-in for the protobuf-lite sorted entry map (renamed internal): only its mutability check,
// which the entries run before a value is replaced.
package unnamed;

public class SortedEntryMap {
    public boolean isImmutable;

    public void makeImmutable() {
        this.isImmutable = true;
    }

    public void ensureMutable() {
        if (this.isImmutable) {
            throw new UnsupportedOperationException();
        }
    }
}
