package unnamed;

import java.util.ArrayList;

/** The destination the main screen must show over its content (null: none), and its listeners. */
public final class Navigator {
    public final ArrayList<NavigationListener> handlers = new ArrayList<>();
    public Object destination;

    /** Shows target over the main screen and tells the listeners. */
    public final void navigate(Object target) {
        destination = target;
        for (NavigationListener listener : new ArrayList<>(handlers)) {
            listener.onDestinationChanged();
        }
    }
}
