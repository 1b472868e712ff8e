/*
 * Sends view visibility and layout-bound changes to a helper chosen once at class load. The API 29
 * variant is used on SDK 29 and later, and the base one before that. The class also defines a
 * Float property named translationAlpha.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public abstract class ViewTransformCompat {
    public static ViewTransformUtils impl;
    public static final IndexedProperty translationAlphaProperty;

    static {
        if (Build.VERSION.SDK_INT >= 29) {
            impl = new ViewTransformUtilsApi29(19);
        } else {
            impl = new ViewTransformUtils(19);
        }
        translationAlphaProperty = new IndexedProperty(5, Float.class, "translationAlpha");
        new IndexedProperty(6, Rect.class, "clipBounds");
    }

    public static void setTranslationAlpha(View view, int visibility) {
        impl.setViewVisibility(view, visibility);
    }

    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        impl.setLeftTopRightBottom(view, left, top, right, bottom);
    }
}
