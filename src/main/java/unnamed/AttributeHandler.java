package unnamed;

import android.view.View;

/**
 * Applies page-XML attributes ("prefix:name" and raw value) to the views it handles. Each
 * implementation overrides one of matchesView and isSupported; the other answers the same.
 */
public interface AttributeHandler {
    default boolean matchesView(View view) {
        return isSupported(view);
    }

    default boolean isSupported(View view) {
        return matchesView(view);
    }

    /** Returns true when the attribute was recognised and applied. */
    boolean applyAttribute(View view, String name, String value);
}
