package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.view.View;
import android.view.ViewGroup;

import com.ralvalor.android.sdk.dynamic_screen.view.DynamicScreenFilterView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.Action;
import unnamed.AndFilter;
import unnamed.Filter;

/**
 * Reads the configuration children of an action view: nested action views give the next-action
 * candidates, a nested filter view gives the filter.
 */
public final class DynamicScreenActionViewUtils {
    private DynamicScreenActionViewUtils() {
    }

    public static List<View> collectChildren(ViewGroup group) {
        final List<View> children = new ArrayList<>(group.getChildCount());
        for (int i = 0; i < group.getChildCount(); i++) {
            children.add(group.getChildAt(i));
        }
        return children;
    }

    /** The actions of the children that are action views, in child order (nulls skipped). */
    public static List<Action> extractNextActionCandidates(List<View> children) {
        final List<Action> actions = new ArrayList<>();
        for (View child : children) {
            if (child instanceof DynamicScreenActionView) {
                final Action action = ((DynamicScreenActionView) child).getAction();
                if (action != null) {
                    actions.add(action);
                }
            }
        }
        return actions;
    }

    /**
     * The filter of the first child filter view. Without one, an AndFilter with no children, which
     * always matches and counts neither as specific nor as a wildcard.
     */
    public static Filter extractFilter(List<View> children) {
        for (View child : children) {
            if (child instanceof DynamicScreenFilterView) {
                final Filter filter = ((DynamicScreenFilterView) child).getFilter();
                if (filter != null) {
                    return filter;
                }
            }
        }
        return new AndFilter(Collections.<Filter>emptyList());
    }
}
