// Stand-in for the media player library (renamed internals): only the members its callers use.
package unnamed;

import android.util.LongSparseArray;

public interface StateOwner {
    void restoreState(LongSparseArray states);
}
