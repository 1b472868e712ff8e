package com.ralvalor.sdk.appkits.authentication.apple;

/** The legacy Apple sign-in's settings (config) and its result helper (getInstance), which relays the result. */
public abstract class AppleSignInHelper extends qe.SignInResultRelay {
    public static AppleSignInConfig config = new AppleSignInConfig(new AppleSignInConfig.Environment(""));

    private static final AppleSignInHelperImpl instance = new AppleSignInHelperImpl();

    public static AppleSignInHelper getInstance() {
        return instance;
    }
}
