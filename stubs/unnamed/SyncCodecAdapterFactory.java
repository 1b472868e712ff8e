// Stand-in for the media player library (renamed internals): only the members its callers use.
package unnamed;

import android.media.MediaCodec;
import java.io.IOException;

public class SyncCodecAdapterFactory implements CodecAdapterFactory {
    public SyncCodecAdapterFactory(int kind) {}
    public CodecAdapter createAdapter(CodecConfiguration configuration) throws IOException {
        MediaCodec codec = MediaCodec.createByCodecName(configuration.codecName);
        codec.configure(configuration.mediaFormat, configuration.surface, null, configuration.flags);
        codec.start();
        return new CodecAdapter(codec, false);
    }
}
