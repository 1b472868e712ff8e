package se;

import qe.SignInResultRelay;

/** Hands the Facebook sign-in result to the listener that the app set before starting it. */
public class FacebookSignInActivityHelperImpl extends SignInResultRelay implements FacebookSignInActivityHelper {
}
