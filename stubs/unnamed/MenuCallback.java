// Stand-in for the support UI libraries (app compat, recycler, coordinator; renamed internals): only the members its callers use.
package unnamed;

public interface MenuCallback {
    void onMenuChanged(MenuModel menu, boolean allMenusAreClosing);
    boolean onOpenSubMenu(MenuModel subMenu);
}
