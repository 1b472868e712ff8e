package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.ralvalor.android.sdk.ds3_embedded_ui.internal.ds3_ui_20241016_first_xp_view.Ds3Ui20241016FirstXpView;

/** The first-xp step view's click listener; kind 1, its "Continue", goes to the first-xp view that holds the step. */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;

    public ClickHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        for (ViewParent parent = v.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof Ds3Ui20241016FirstXpView) {
                ((Ds3Ui20241016FirstXpView) parent).onContinue();
                return;
            }
        }
    }
}
