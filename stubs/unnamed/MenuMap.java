// Stand-in for the support UI libraries (app compat, recycler, coordinator; renamed internals): only the members its callers use.
package unnamed;

import android.view.Menu;

public interface MenuMap {
    Menu get(Menu a0);
    void put(Menu a0, Menu a1);
}
