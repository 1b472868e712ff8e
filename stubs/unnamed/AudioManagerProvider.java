// Stand-in for the UI toolkit runtime (renamed internals): only the members its callers use.
package unnamed;

import android.media.AudioManager;

public class AudioManagerProvider {
    public static AudioManager audioManager;
    public static int clampDelta(int position, int size, int windowSize, boolean leftToRight) {
        int start = leftToRight ? position : windowSize - position - size;
        return Math.max(0, Math.min(start, windowSize - size));
    }
}
