package te;

import qe.AuthResult;

/** Hands the Google sign-in result to the listener that the app set before starting it. */
public class GoogleSignInResultHandler {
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
