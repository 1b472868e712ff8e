// Stand-in for androidx.core.widget.TextViewCompat's auto-size part (renamed AndroidX internal):
// on API 27+ it hands the type to the platform TextView.
package unnamed;

import android.widget.TextView;

public final class TextViewAutoSizeHelper {
    private TextViewAutoSizeHelper() {
    }

    /** type: 0 none, 1 uniform. */
    public static void setAutoSizeTextTypeWithDefaults(TextView textView, int type) {
        textView.setAutoSizeTextTypeWithDefaults(type);
    }
}
