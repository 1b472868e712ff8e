package unnamed;

import android.content.Context;
import android.util.Xml;
import android.view.InflateException;
import android.view.ViewGroup;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.StringReader;

/**
 * Inflates the XML text of a page into a parent view. Namespaces are not processed, so the
 * attribute handlers see names as written ("android:id", "app:ds_target").
 */
public final class PageLinkOpener {
    private final Context context;

    public PageLinkOpener(Context context) {
        this.context = context;
    }

    public void open(ViewGroup parent, String pageXml) {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(new StringReader(pageXml));
            new DefaultViewInflater(context).inflateRoot(parser, parent);
        } catch (XmlPullParserException e) {
            throw new InflateException("Invalid page XML", e);
        }
    }
}
