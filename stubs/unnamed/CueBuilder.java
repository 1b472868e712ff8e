// Stand-in for the media player library (renamed internals): only the members its callers use.
package unnamed;

import android.graphics.Bitmap;

public class CueBuilder {
    public CharSequence text;
    public Bitmap bitmap;
    public String settings;
    public TextCue build() {
        return new TextCue(text, bitmap, settings);
    }
}
