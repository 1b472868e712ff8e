// Stand-in for the media player library (renamed internals): One subtitle cue: its text (or image) and its settings line.
package unnamed;

import android.graphics.Bitmap;

public final class TextCue {
    public final CharSequence text;
    public final Bitmap bitmap;
    public final String settings;
    public TextCue(CharSequence text, Bitmap bitmap, String settings) {
        this.text = text;
        this.bitmap = bitmap;
        this.settings = settings;
    }
}
