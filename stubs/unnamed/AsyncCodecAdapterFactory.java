// Stand-in for the media player library (renamed internals): only the members its callers use.
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;
import java.io.IOException;

public class AsyncCodecAdapterFactory implements CodecAdapterFactory {
    public boolean asyncQueueing;
    public CodecThreadSupplier callbackThread;
    public CodecThreadSupplier queueingThread;
    public AsyncCodecAdapterFactory(CodecThreadSupplier callbackThread, CodecThreadSupplier queueingThread) {
        this.callbackThread = callbackThread;
        this.queueingThread = queueingThread;
    }
    public CodecAdapter createAdapter(CodecConfiguration configuration) throws IOException {
        MediaCodec codec = MediaCodec.createByCodecName(configuration.codecName);
        HandlerThread thread = callbackThread.get();
        // Callbacks here drop buffer indices, errors and format changes, and asyncQueueing and
        // queueingThread are ignored, unlike the library, which queues buffers from callbacks.
        codec.setCallback(new MediaCodec.Callback() {
            public void onInputBufferAvailable(MediaCodec c, int index) {}
            public void onOutputBufferAvailable(MediaCodec c, int index, MediaCodec.BufferInfo info) {}
            public void onError(MediaCodec c, MediaCodec.CodecException e) {}
            public void onOutputFormatChanged(MediaCodec c, MediaFormat format) {}
        }, new Handler(thread.getLooper()));
        codec.configure(configuration.mediaFormat, configuration.surface, null, configuration.flags);
        codec.start();
        return new CodecAdapter(codec, true);
    }
}
