package com.ralvalor.sdk.appkits.authentication.apple;

/** The legacy Apple sign-in's environment: the account server's base URL (a setting). */
public final class AppleSignInConfig {
    public final Environment environment;

    public AppleSignInConfig(Environment environment) {
        this.environment = environment;
    }

    public static final class Environment {
        public final String authorizationUrl;

        public Environment(String authorizationUrl) {
            this.authorizationUrl = authorizationUrl;
        }
    }
}
