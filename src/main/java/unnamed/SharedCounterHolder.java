/*
 * Holds one immutable long; all instances share a single static NativeSharedCounter created when
 * the class initializes.
 */
package unnamed;

import androidx.datastore.core.NativeSharedCounter;

public final class SharedCounterHolder {

    public static final NativeSharedCounter sharedCounter = new NativeSharedCounter();
    public final long value;

    public SharedCounterHolder(long value) {
        this.value = value;
    }
}
