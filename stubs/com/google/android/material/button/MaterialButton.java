// Stand-in for the Material Components library: MaterialButton, with the posted refresh that
// MultiTaskRunnable kind 21 runs.
package com.google.android.material.button;

import android.content.Context;
import android.widget.Button;

public class MaterialButton extends Button {
    public MaterialButton(Context context) {
        super(context);
    }

    /** Redraws the button with its current state. */
    public static void a(MaterialButton button) {
        button.refreshDrawableState();
        button.invalidate();
    }
}
