package com.ralvalor.sdk.appkits.authentication.apple;

import android.os.Bundle;
import android.webkit.WebView;

import com.ralvalor.stems.R;

import g.f_2;

import java.util.HashMap;
import java.util.Map;

import qe.AuthResult;

import re.AppleWebChromeClient;
import re.AppleWebViewClient;

/**
 * Activity containing a web view to achieve "apple sign in" steps.
 */
public class AppleSignInActivity extends f_2 {

    @Override
    public final void onBackPressed() {
        // The default back handling runs first, then the helper always receives a "Back pressed"
        // failure.
        super.onBackPressed();
        ((AppleSignInHelperImpl) AppleSignInHelper.getInstance()).handleResult(AuthResult.failure("Back pressed"));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.authentication_apple_sign_in_activity);
        WebView webView = findViewById(R.id.authentication_apple_sign_in_activity_web_view);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new AppleWebChromeClient());
        webView.setWebViewClient(new AppleWebViewClient(this));
        // The account server's base URL is a setting of the environment. It loads the webview
        // variant of the flow.
        String url = AppleSignInHelper.config.environment.authorizationUrl
                + "/user/me/provider/apple/web/connect-and-add?webview=true";
        Map<String, String> header = new HashMap<>();
        // The launching intent must carry extras with MWM_ACCESS_TOKEN. With no extras,
        // getExtras() is null and this line throws.
        header.put("Authorization", getIntent().getExtras().getString("MWM_ACCESS_TOKEN"));
        webView.loadUrl(url, header);
    }
}
