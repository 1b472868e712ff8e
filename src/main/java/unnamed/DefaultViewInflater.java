package unnamed;

import android.content.Context;

/** The page inflater: a tag without a package is looked up in android.widget, android.webkit, then android.view. */
public final class DefaultViewInflater extends ViewInflater {
    public static final String[] CLASS_PREFIXES = {"android.widget.", "android.webkit."};

    public DefaultViewInflater(Context context) {
        super(context);
    }
}
