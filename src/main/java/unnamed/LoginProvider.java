package unnamed;

/**
 * The provider the user signs in with. The account's own sign-in (email, EmailLoginProvider) is also a
 * LoginFlowState: its password can be reset.
 */
public class LoginProvider {
    public static final LoginProvider GOOGLE = new LoginProvider("GOOGLE");
    public static final LoginProvider APPLE = new LoginProvider("APPLE");
    public static final LoginProvider FACEBOOK = new LoginProvider("FACEBOOK");

    private final String name;

    protected LoginProvider(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
