package se;

import qe.AuthResult;

/** Hands the Facebook sign-in result to the listener that the app set before starting it. */
public class FacebookSignInActivityHelperImpl implements FacebookSignInActivityHelper {
    public volatile ResultListener listener;

    public interface ResultListener {
        void onResult(AuthResult result);
    }

    @Override
    public void handleResult(AuthResult result) {
        ResultListener current = listener;
        if (current != null) {
            current.onResult(result);
        }
    }
}
