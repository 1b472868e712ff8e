// Stand-in for the UI toolkit runtime (renamed internals): only the members its callers use.
package unnamed;

public class PrefetchState {
    public PrefetchHandleProvider handleProvider;
    public SubcomposeState subcomposeState;
}
