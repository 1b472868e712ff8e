/*
 * WebView that swallows a NullPointerException thrown by the framework's window-focus handling, so
 * the exception does not propagate to the caller. Other exceptions still propagate.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

public final class SafeWebView extends WebView {

    @Override  // android.webkit.WebView
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        try {
            super.onWindowFocusChanged(hasWindowFocus);
        }
        catch(NullPointerException unused_ex) {
        }
    }

    public SafeWebView(Context context) {
        super(context);
    }
}
