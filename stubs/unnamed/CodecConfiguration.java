// Stand-in for the media player library (renamed internals): only the members its callers use.
package unnamed;

import android.media.MediaFormat;
import android.view.Surface;

public class CodecConfiguration {
    public Object format;
    public String codecName;
    public MediaFormat mediaFormat;
    public Surface surface;
    public int flags;
}
