/*
 * Builds a drawable from the XML element the parser is on, using the context's resources and
 * theme, then tints it if a color is given; parse failures reach the caller as the declared
 * exceptions.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import java.io.IOException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class DrawableInflater {
    public final Context context;
    public DrawableInflater(Context context) {
        this.context = context;
    }
    public InflatedDrawable inflate(String name, XmlPullParser parser, AttributeSet attrs, Integer tintColor) throws IOException, XmlPullParserException {
        Drawable drawable = Drawable.createFromXmlInner(context.getResources(), parser, attrs, context.getTheme());
        // Null means no tint; otherwise setTint applies the color.
        if (tintColor != null) {
            drawable.setTint(tintColor);
        }
        return new InflatedDrawable(drawable);
    }
}
