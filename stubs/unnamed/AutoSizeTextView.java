// Stand-in for androidx.appcompat.widget.AppCompatTextView (renamed AndroidX internal): a
// TextView; auto-sizing is the platform TextView's.
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AutoSizeTextView extends TextView {
    public AutoSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
