// Stand-in for the support library's action provider of a menu item (renamed): only the type its
// callers name.
package unnamed;

public abstract class MenuActionProvider {
}
