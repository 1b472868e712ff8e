// Stand-in for the support library's menu item interface (renamed): a MenuItem with the support
// library's content description, tooltip and action provider setters.
package unnamed;

import android.view.MenuItem;

public interface ExtendedMenuItem extends MenuItem {
    ExtendedMenuItem setSupportContentDescription(CharSequence contentDescription);

    ExtendedMenuItem setSupportTooltipText(CharSequence tooltipText);

    MenuActionProvider getSupportActionProvider();

    ExtendedMenuItem setSupportActionProvider(MenuActionProvider provider);
}
