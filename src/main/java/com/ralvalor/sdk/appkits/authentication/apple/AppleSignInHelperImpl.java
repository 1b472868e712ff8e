package com.ralvalor.sdk.appkits.authentication.apple;

/** Hands the Apple sign-in result to the listener that the app set before starting it (SignInResultRelay). */
public final class AppleSignInHelperImpl extends AppleSignInHelper {
}
