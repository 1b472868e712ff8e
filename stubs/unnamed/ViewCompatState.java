// Stand-in for the support UI libraries (app compat, recycler, coordinator; renamed internals): only the members its callers use.
package unnamed;

import java.util.WeakHashMap;

public class ViewCompatState {
    public static final WeakHashMap viewMap = new WeakHashMap();
}
