// Stand-in for androidx.core.view.ViewCompat's static state (renamed AndroidX internal): the
// per-view map that its first use creates.
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static final WeakHashMap<View, Object> viewMap = new WeakHashMap<>();

    private ViewSupport() {
    }
}
