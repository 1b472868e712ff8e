// The account kit's sign-in providers. key is the provider's name in the account server's paths
// and in the sign-in events.
package unnamed;

public enum AuthProvider {
    MWM("mwm"),
    MWM_ONE_TIME_CODE("mwm-one-time-code"),
    MWM_CONNECTION_CODE("mwm-connection-code"),
    APPLE("apple"),
    FACEBOOK("facebook"),
    GOOGLE("google"),
    CROSS_AUTH("cross_auth");

    public final String key;

    AuthProvider(String key) {
        this.key = key;
    }
}
