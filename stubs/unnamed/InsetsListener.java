// Stand-in for the UI toolkit's window insets listener.
package unnamed;

import android.view.View;

public interface InsetsListener {
    WindowInsetsWrapper applyWindowInsets(View view, WindowInsetsWrapper insets);
}
