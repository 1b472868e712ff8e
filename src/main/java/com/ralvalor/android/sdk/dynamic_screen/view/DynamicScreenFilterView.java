package com.ralvalor.android.sdk.dynamic_screen.view;

import unnamed.Filter;

/**
 * View that provides a filter.
 */
public interface DynamicScreenFilterView {
    /**
     * Extracts the filter of this {@link DynamicScreenFilterView}.
     *
     * @return Filter of this {@link DynamicScreenFilterView}.
     */
    Filter getFilter();
}
