// Stand-in for the UI toolkit's registry of running view animators.
package unnamed;

import java.util.WeakHashMap;

public final class ViewAnimations {
    public static final WeakHashMap animators = new WeakHashMap();

    private ViewAnimations() {
    }
}
