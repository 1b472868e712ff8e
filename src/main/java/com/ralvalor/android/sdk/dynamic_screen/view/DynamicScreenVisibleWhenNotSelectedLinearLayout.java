/*
 * Shows a LinearLayout only while it is not selected. Each constructor and every setSelected call
 * recompute the visibility, and the layout is hidden with INVISIBLE while selected.
 */
package com.ralvalor.android.sdk.dynamic_screen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DynamicScreenVisibleWhenNotSelectedLinearLayout extends LinearLayout {

    public DynamicScreenVisibleWhenNotSelectedLinearLayout(@NonNull final Context context) {
        super(context);
        updateVisibility();
    }

    public DynamicScreenVisibleWhenNotSelectedLinearLayout(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        updateVisibility();
    }

    public DynamicScreenVisibleWhenNotSelectedLinearLayout(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defAttr) {
        super(context, attrs, defAttr);
        updateVisibility();
    }

    private void updateVisibility() {
        // Keep the layout visible in the layout editor.
        if (isInEditMode()) {
            return;
        }
        if (isSelected()) {
            // INVISIBLE rather than GONE keeps the layout's space, so surrounding views do not
            // shift when the selection changes.
            setVisibility(INVISIBLE);
            return;
        }
        setVisibility(VISIBLE);
    }

    @Override
    public void setSelected(final boolean selected) {
        // The superclass must store the new state first, because updateVisibility reads it back
        // through isSelected.
        super.setSelected(selected);
        updateVisibility();
    }
}
