// Stand-in for the media player library (renamed internals): this host has no HDMI or other encoded-audio output, so the default PCM capabilities apply.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import java.util.List;

public class AudioCaps {
    public static final CapsTable DEFAULT = new CapsTable() {};
    public static CapsTable detect(Context context, Intent hdmiIntent, OutputAttributes attributes, AudioDeviceInfo routedDevice, List devices) {
        return DEFAULT;
    }
}
