package re;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralvalor.sdk.appkits.authentication.apple.AppleSignInActivity;
import com.ralvalor.sdk.appkits.authentication.apple.AppleSignInHelper;
import com.ralvalor.sdk.appkits.authentication.apple.AppleSignInHelperImpl;

import qe.AuthResult;

/**
 * Watches the legacy Apple sign-in page: when it redirects to account-auth-flow://done, the
 * "token" parameter is the result (an "error" parameter, or none, is a failure) and the activity
 * closes.
 */
public final class AppleWebViewClient extends WebViewClient {
    public static final String DONE = "account-auth-flow://done";

    public final AppleSignInActivity activity;

    public AppleWebViewClient(AppleSignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null || !url.startsWith(DONE)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String token = uri.getQueryParameter("token");
        String error = uri.getQueryParameter("error");
        AuthResult result = token != null ? new AuthResult(AuthResult.SUCCESS, token, null)
                : AuthResult.failure(error != null ? error : "No token returned");
        ((AppleSignInHelperImpl) AppleSignInHelper.getInstance()).handleResult(result);
        activity.finish();
        return true;
    }
}
