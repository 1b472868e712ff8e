// Stand-in for the UI toolkit runtime (renamed internals): only the members its callers use.
package unnamed;

public final class Snapshots {
    public static StateSnapshot current() {
        StateSnapshot current = StateSnapshot.CURRENT.get();
        return current != null ? current : GLOBAL;
    }
    static final StateSnapshot GLOBAL = new StateSnapshot(null, null);
}
