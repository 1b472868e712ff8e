package qe;

/** Hands a sign-in result to the listener that the app set before starting the sign-in. */
public class SignInResultRelay {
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
