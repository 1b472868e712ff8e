// Stand-in for the media player library (renamed internals): only the members its callers use.
package unnamed;

import android.os.HandlerThread;

public class CodecThreadSupplier {
    public int trackType;
    public int role;
    public CodecThreadSupplier(int trackType, int role) {
        this.trackType = trackType;
        this.role = role;
    }
    public HandlerThread get() {
        HandlerThread thread = new HandlerThread((role == 0 ? "ExoPlayer:MediaCodecAsyncAdapter:" : "ExoPlayer:MediaCodecQueueingThread:") + Tags.trackTypeName(trackType));
        thread.start();
        return thread;
    }
}
