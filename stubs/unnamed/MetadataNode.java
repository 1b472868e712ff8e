// Stand-in for the emoji support library (renamed internals): only the members its callers use.
package unnamed;

import android.util.SparseArray;

public final class MetadataNode {
    public SparseArray children;
    public GlyphData metadata;
}
