// Stand-in for the emoji support library (renamed internals): only the members its callers use.
package unnamed;

import android.text.TextPaint;

public final class GlyphChecker {
    public static final ThreadLocal builderCache = new ThreadLocal();
    public final TextPaint paint = new TextPaint();
}
