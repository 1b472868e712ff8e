// Stand-in for the UI toolkit runtime (renamed internals): only the members its callers use.
package unnamed;

public class PrefetchRequest implements PrefetchHandle {
    public PackedConstraints constraints;
    public final PrefetchHandleProvider provider;
    public final int index;
    public final SubcomposeState subcomposeState;
    public final Stringifier item;
    public boolean canceled;
    public PrefetchRequest(PrefetchHandleProvider provider, int index, SubcomposeState subcomposeState, Stringifier item) {
        this.provider = provider;
        this.index = index;
        this.subcomposeState = subcomposeState;
        this.item = item;
    }
    public void cancel() {
        canceled = true;
    }
}
