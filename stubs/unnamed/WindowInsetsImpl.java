// Stand-in for the support UI libraries (app compat, recycler, coordinator; renamed internals): only the members its callers use.
package unnamed;

public interface WindowInsetsImpl {
    boolean isConsumed();
    int getSystemWindowInsetTop();

    int getSystemWindowInsetLeft();

    int getSystemWindowInsetRight();

    int getSystemWindowInsetBottom();

    /** The insets of the given type mask. */
    InsetValues getInsets(int typeMask);

    WindowInsetsImpl replaceSystemWindowInsets(int left, int top, int right, int bottom);
}
