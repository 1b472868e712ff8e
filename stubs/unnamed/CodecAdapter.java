// Stand-in for the media player library (renamed internals): A configured and started MediaCodec, queued synchronously or through callbacks.
package unnamed;

import android.media.MediaCodec;

public class CodecAdapter {
    public MediaCodec codec;
    public boolean asynchronous;
    public CodecAdapter(MediaCodec codec, boolean asynchronous) {
        this.codec = codec;
        this.asynchronous = asynchronous;
    }
}
