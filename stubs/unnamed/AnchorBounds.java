// Stand-in for the UI toolkit runtime (renamed internals): only the members its callers use.
package unnamed;

public class AnchorBounds {
    public int left;
    public int top;
    public int right;
    public int bottom;
}
