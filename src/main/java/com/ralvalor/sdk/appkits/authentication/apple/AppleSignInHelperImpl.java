package com.ralvalor.sdk.appkits.authentication.apple;

import qe.AuthResult;

/** Hands the Apple sign-in result to the listener that the app set before starting it. */
public final class AppleSignInHelperImpl extends AppleSignInHelper {
    public volatile ResultListener listener;

    public interface ResultListener {
        void onResult(AuthResult result);
    }

    public void handleResult(AuthResult result) {
        ResultListener current = listener;
        if (current != null) {
            current.onResult(result);
        }
    }
}
