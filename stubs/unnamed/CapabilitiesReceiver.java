// Stand-in for the media player library (renamed internals): only the members its callers use.
package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;
import java.util.List;

public abstract class CapabilitiesReceiver {
    public AudioDeviceInfo routedDevice;
    public final Context context;
    public OutputAttributes attributes;
    public CapabilitiesReceiver(Context context) {
        this.context = context;
    }
    public abstract List devices();
    public abstract void onCapabilitiesChanged(CapsTable capabilities);
}
