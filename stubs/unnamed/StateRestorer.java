// Stand-in for the media player library (renamed internals): only the members its callers use.
package unnamed;

import android.util.LongSparseArray;

public class StateRestorer {
    public static void restore(StateOwner owner, LongSparseArray states) {
        owner.restoreState(states);
    }
}
