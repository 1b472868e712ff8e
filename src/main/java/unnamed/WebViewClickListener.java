/*
 * Routes a click to one of two static handlers on DynamicScreenWebView, passing the stored web
 * view and the clicked View: kind 0 uses a and any other kind uses b.
 */
package unnamed;

import android.view.View;

import com.ralvalor.android.sdk.dynamic_screen.view.web.DynamicScreenWebView;

public final class WebViewClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; it picks the same handler for every click.
     */
    public final int kind;
    public final DynamicScreenWebView webView;

    public WebViewClickListener(DynamicScreenWebView dynamicScreenWebView, int i) {
        this.kind = i;
        this.webView = dynamicScreenWebView;
    }

    @Override
    public final void onClick(View v) {
        int i = this.kind;
        DynamicScreenWebView dynamicScreenWebView = this.webView;
        switch(i) {
            case 0:
                DynamicScreenWebView.a(dynamicScreenWebView, v);
                return;
            default:
                DynamicScreenWebView.b(dynamicScreenWebView, v);
                return;
        }
    }
}
