package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Kind 0: the Apple sign-in page of the account kit. When the page redirects to
 * account-auth-flow://done, the whole redirect URL (its query carries the tokens or the conflict)
 * is the activity's result, and the activity finishes.
 */
public final class AppleWebViewClient extends WebViewClient {
    public static final String REDIRECT_URL = "account-auth-flow://done";

    public final int kind;
    public final Activity activity;

    public AppleWebViewClient(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null || !url.startsWith(REDIRECT_URL)) {
            return false;
        }
        Intent result = new Intent();
        result.putExtra("redirectUrlReturnedBuilt", url);
        activity.setResult(20, result);
        activity.finish();
        return true;
    }
}
