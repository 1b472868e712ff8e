/*
 * Shows the sign-in page passed in the launching intent's "appleSignInUrl" extra inside a WebView.
 * The WebView has JavaScript and image loading on, and an AppleWebViewClient built with this
 * activity handles its navigation. If the intent carries no URL, the activity sets result code 20
 * with a null "redirectUrlReturnedBuilt" extra and finishes without showing anything.
 */
package com.ralvalor.sdk.accountkit2.internal.webview.apple;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import unnamed.AppleWebViewClient;
import unnamed.BaseActivity;
import unnamed.TransitionController;

public final class AppleSignInActivity extends BaseActivity {
    public static final int REQUEST_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String appleSignInUrl = getIntent().getStringExtra("appleSignInUrl");

        final WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.setWebChromeClient(new WebChromeClient());

        AppleWebViewClient webViewClient = new AppleWebViewClient(0, this);
        webView.setWebViewClient(webViewClient);

        // Only when a URL is present does the activity load it, hand a TransitionController to the
        // navigation handler and then make the WebView the content view; loading starts before the
        // view is attached.
        if (appleSignInUrl != null) {
            webView.loadUrl(appleSignInUrl);
            getNavigationHandler().handle(new TransitionController(0, this), this);
            setContentView(webView);
        } else {
            // No sign-in URL: finish with an empty redirect result.
            Intent result = new Intent();
            result.putExtra("redirectUrlReturnedBuilt", (String) null);
            setResult(20, result);
            finish();
        }
    }
}
