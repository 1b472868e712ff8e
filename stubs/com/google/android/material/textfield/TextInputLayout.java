// Stand-in for the material library's text field layout: its end icon delegate (i) and that delegate's icon view (J).
package com.google.android.material.textfield;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public final EndIcon i;

    public TextInputLayout(Context context) {
        super(context);
        i = new EndIcon(new View(context));
    }

    public static final class EndIcon {
        public final View J;

        public EndIcon(View icon) {
            this.J = icon;
        }
    }
}
