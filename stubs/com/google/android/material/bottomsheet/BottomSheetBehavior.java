// Stand-in for the material library's bottom sheet behavior: its state (P), drag helper (Q) and setState (F).
package com.google.android.material.bottomsheet;

import unnamed.SheetController;

public class BottomSheetBehavior {
    public static final int STATE_SETTLING = 2;
    public int P = 4;
    public SheetController Q;

    public void F(int state) {
        P = state;
    }
}
