// Stand-in for the media player library (renamed internals): only the members its callers use.
package unnamed;

import android.media.AudioTrack;

public final class StreamCallback extends AudioTrack.StreamEventCallback {
    public final DispatchHolder holder;
    public StreamCallback(int kind, DispatchHolder holder) {
        this.holder = holder;
    }
}
