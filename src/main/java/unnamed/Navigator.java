package unnamed;

import java.util.ArrayList;

/** The destination the main screen must show over its content (null: none), and its listeners. */
public final class Navigator {
    public final ArrayList<NavigationListener> handlers = new ArrayList<>();
    public Object destination;
}
