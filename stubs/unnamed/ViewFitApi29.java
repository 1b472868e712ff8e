// Stand-in for the UI toolkit's API 29 call of View.computeSystemWindowInsets: fills outLocalInsets with what the view consumes.
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

public final class ViewFitApi29 {
    private ViewFitApi29() {
    }

    public static void computeFitSystemWindows(View view, Rect inoutInsets, Rect outLocalInsets) {
        WindowInsets insets = new WindowInsets.Builder().setSystemWindowInsets(android.graphics.Insets.of(inoutInsets)).build();
        WindowInsets remaining = view.computeSystemWindowInsets(insets, outLocalInsets);
        inoutInsets.set(remaining.getSystemWindowInsetLeft(), remaining.getSystemWindowInsetTop(), remaining.getSystemWindowInsetRight(), remaining.getSystemWindowInsetBottom());
    }
}
