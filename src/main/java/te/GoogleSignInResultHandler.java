package te;

import qe.SignInResultRelay;

/** Hands the Google sign-in result to the listener that the app set before starting it. */
public class GoogleSignInResultHandler extends SignInResultRelay {
}
