// Stand-in for the Material Components library: the date picker's month grid, with the posted
// refresh that MultiTaskRunnable kind 22 runs.
package com.google.android.material.datepicker;

import android.content.Context;
import android.widget.GridView;

public class MaterialCalendarGridView extends GridView {
    public MaterialCalendarGridView(Context context) {
        super(context);
    }

    /** Rebinds the visible day cells. */
    public static void a(MaterialCalendarGridView grid) {
        grid.invalidateViews();
    }
}
