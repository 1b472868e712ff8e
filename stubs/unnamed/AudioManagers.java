// Stand-in for the media player library (renamed internals): only the members its callers use.
package unnamed;

import android.content.Context;
import android.media.AudioManager;

public class AudioManagers {
    public static AudioManager get(Context context) {
        return (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }
}
