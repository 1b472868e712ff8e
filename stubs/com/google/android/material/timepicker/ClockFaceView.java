// Stand-in for the Material Components library: the time picker's clock face, with the posted
// relayout that MultiTaskRunnable kind 28 runs.
package com.google.android.material.timepicker;

import android.content.Context;
import android.view.View;

public class ClockFaceView extends View {
    public ClockFaceView(Context context) {
        super(context);
    }

    /** Lays the numbers out again. */
    public void b() {
        requestLayout();
        invalidate();
    }
}
