package com.ralvalor.sdk.appkits.authentication.apple;

/** The legacy Apple sign-in's settings (config) and its result helper (getInstance). */
public abstract class AppleSignInHelper {
    public static AppleSignInConfig config = new AppleSignInConfig(new AppleSignInConfig.Environment(""));

    private static final AppleSignInHelperImpl instance = new AppleSignInHelperImpl();

    public static AppleSignInHelper getInstance() {
        return instance;
    }
}
