package se;

/** The legacy Facebook sign-in's shared state: the login manager (made on first use) and the result helper. */
public final class FacebookSignInHelper {
    public static final FacebookSignInHelper instance = new FacebookSignInHelper();

    private static final FacebookSignInActivityHelperImpl activityHelper = new FacebookSignInActivityHelperImpl();

    public p6.c0_2 loginManager;
    /** What makes the login manager: the Facebook SDK's own singleton. */
    public Object loginManagerFactory = p6.c0_2.class;

    public static Object getActivityHelper() {
        return activityHelper;
    }
}
