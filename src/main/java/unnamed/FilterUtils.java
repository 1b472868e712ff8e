/*
 * Scans only the group's direct children and keeps, in child order, the Filter of each
 * DynamicScreenFilterView. Filters inside nested groups are not collected.
 */
package unnamed;

import android.view.ViewGroup;

import com.ralvalor.android.sdk.dynamic_screen.view.DynamicScreenFilterView;

import java.util.ArrayList;

/** Collects the filters of a group's children that are filter views. */
public final class FilterUtils {
    private FilterUtils() {
    }

    public static ArrayList<Filter> collectChildren(ViewGroup group) {
        final ArrayList<Filter> filters = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof DynamicScreenFilterView) {
                final Filter filter = ((DynamicScreenFilterView) group.getChildAt(i)).getFilter();
                // Filter views without a filter are skipped, so the list can be shorter than the
                // number of views, and an empty group gives an empty list.
                if (filter != null) {
                    filters.add(filter);
                }
            }
        }
        return filters;
    }
}
