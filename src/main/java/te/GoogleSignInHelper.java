package te;

import android.content.Context;

/**
 * The legacy Google sign-in's settings and state: the context, the server client id an id token is
 * requested for, the client built on first use and the handler of the result.
 */
public final class GoogleSignInHelper {
    public static final GoogleSignInHelper instance = new GoogleSignInHelper();

    private static final GoogleSignInResultHandler resultHandler = new GoogleSignInResultHandler();

    public Context context;
    public String serverClientId;
    public GoogleSignInClientFactory clientFactory = new GoogleSignInClientFactory();
    public n7.a_2 client;

    public static Object getResultHandler() {
        return resultHandler;
    }
}
