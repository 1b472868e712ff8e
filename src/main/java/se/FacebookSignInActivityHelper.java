package se;

import qe.AuthResult;

/** Receives the result of the Facebook sign-in activity. */
public interface FacebookSignInActivityHelper {
    void handleResult(AuthResult result);
}
