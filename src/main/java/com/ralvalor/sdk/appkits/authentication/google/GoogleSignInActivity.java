/*
 * Starts the Google sign-in intent and turns its result into an AuthResult. onCreate builds the
 * sign-in client once on GoogleSignInHelper, with options copied from the defaults plus the
 * configured server client id so an id token is requested. It then launches the intent for request
 * code 26. onActivityResult reads the account and status from the returned intent, pulls out the
 * id token and passes a success or failure AuthResult to the helper's result handler before
 * finishing.
 */
package com.ralvalor.sdk.appkits.authentication.google;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import g.f_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

import n7.b_2;

import o7.n_2;

import p8.i_2;
import p8.l_2;

import t7.p;

import qe.AuthResult;

import te.GoogleSignInClientFactory;
import te.GoogleSignInHelper;
import te.GoogleSignInResultHandler;

/**
 * Activity that starts the Google sign in intent and forwards its result.
 */
public class GoogleSignInActivity extends f_2 {

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the code used in onCreate is handled; other results go to the base class alone.
        if (requestCode == 26) {
            w7.a_2 logger = n_2.a;
            b_2 result;
            // A missing intent or missing account gives a result with no account; a missing status
            // falls back to the same status used for a missing intent.
            if (data == null) {
                result = new b_2(null, Status.F);
            } else {
                Status googleSignInStatus = (Status) data.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
                if (googleSignInAccount == null) {
                    result = new b_2(null, googleSignInStatus == null ? Status.F : googleSignInStatus);
                } else {
                    // When an account is present, the status in the intent is ignored and Status.D
                    // is used.
                    result = new b_2(googleSignInAccount, Status.D);
                }
            }
            GoogleSignInAccount resultAccount = result.z;
            // The task holds the account only if the status check passes and an account exists;
            // otherwise it is built from the status alone.
            i_2<GoogleSignInAccount> googleSignInTask = result.y.E() && resultAccount != null
                    ? l_2.e(resultAccount)
                    : l_2.d(t7.b_2.a(result.y));
            AuthResult authResult;
            try {
                // Reading the task can throw the listed exception, which is caught below and
                // turned into a failure with its status code.
                GoogleSignInAccount googleSignInAccount2 = googleSignInTask.j(r7.b_2.class);
                if (googleSignInAccount2 == null) {
                    logError("Google Account is null");
                    authResult = AuthResult.failure("Google account null");
                } else {
                    String idToken = googleSignInAccount2.A;
                    // The log line includes the account email to help trace which sign-in returned
                    // no token.
                    if (idToken == null) {
                        logError("Account IdToken is null. Email: " + googleSignInAccount2.B +
                                "\nOne possible reason is requestIdToken not defined https://stackoverflow.com/questions/43179362/googlesigninaccount-getidtoken-is-null/46515476#46515476");
                        authResult = AuthResult.failure("Id token null");
                    } else {
                        // Only this branch yields a result that carries the token; every other
                        // path uses AuthResult.failure.
                        authResult = new AuthResult(2, idToken, null);
                    }
                }
            } catch (r7.b_2 invokeApiException) {
                // Three codes get fixed text and the rest go through r7.c_2.a; for example 12501
                // gives "statusCode:12501 statusMessage:Sign in action cancelled".
                int statusCode = invokeApiException.y.z;
                String message = "statusCode:" + statusCode + " statusMessage:" +
                        switch (statusCode) {
                            case 12500 -> "A non-recoverable sign in failure occurred";
                            case 12501 -> "Sign in action cancelled";
                            case 12502 -> "Sign-in in progress";
                            default -> r7.c_2.a(statusCode);
                        };
                // Status code 10 gets an extra explanation appended to the same message.
                if (statusCode == 10) {
                    message += (" explanation:https://github.com/googlesamples/google-services/issues/360#issuecomment-381648685");
                }
                logError(message);
                authResult = AuthResult.failure(message);
            }
            ((GoogleSignInResultHandler) GoogleSignInHelper.getResultHandler()).handleResult(authResult);
            // Every branch above has set authResult, so the handler always hears back before the
            // activity closes.
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoogleSignInHelper helper = GoogleSignInHelper.instance;
        // The client is built once and stored on the helper, so later activity instances reuse it
        // and its options.
        if (helper.client == null) {
            // Default sign in options that also request an id token for the configured server client id
            GoogleSignInClientFactory clientFactory = helper.clientFactory;
            Context context = helper.context;
            Objects.requireNonNull(clientFactory);
            GoogleSignInOptions defaultOptions = GoogleSignInOptions.J;
            new HashSet<>();
            new HashMap<>();
            Objects.requireNonNull(defaultOptions, "null reference");
            // Copied so adding and removing scopes below leaves the default options unchanged.
            HashSet<Scope> scopes = new HashSet<>(defaultOptions.z);
            boolean serverAuthCodeRequested = defaultOptions.C;
            boolean forceCodeForRefreshToken = defaultOptions.D;
            String existingServerClientId = defaultOptions.E;
            Account account = defaultOptions.A;
            String hostedDomain = defaultOptions.F;
            Map<Integer, o7.a_2> extensions = GoogleSignInOptions.G(defaultOptions.G);
            String logSessionId = defaultOptions.H;
            String serverClientId = GoogleSignInHelper.instance.serverClientId;
            p.f(serverClientId);
            p.b(existingServerClientId == null || existingServerClientId.equals(serverClientId),
                    "two different server client ids provided");
            scopes.add(GoogleSignInOptions.K);
            if (scopes.contains(GoogleSignInOptions.N)) {
                Scope scope = GoogleSignInOptions.M;
                if (scopes.contains(scope)) {
                    scopes.remove(scope);
                }
            }
            // A scope was added just above, so the set is never empty here and
            // GoogleSignInOptions.L is always added.
            if (account == null || !scopes.isEmpty()) {
                scopes.add(GoogleSignInOptions.L);
            }
            // Everything except the server client id and the adjusted scopes is carried over from
            // the defaults.
            GoogleSignInOptions signInOptions = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true,
                    serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensions,
                    logSessionId);
            helper.client = new n7.a_2(context, signInOptions);
        }
        final n7.a_2 client = helper.client;
        int signInApiType = client.b();
        // The switch works on type minus one: for example type 3 gives index 2 and the fallback
        // intent, type 4 gives index 3 and the plain intent, and any other nonzero type gets the
        // NO_IMPL action.
        int signInApiIndex = signInApiType - 1;
        if (signInApiType == 0) {
            throw null;
        }
        Intent intent;
        final GoogleSignInOptions mSignInOptions = client.d;
        switch (signInApiIndex) {
            case 2:
                n_2.a.a("getFallbackSignInIntent()");
                intent = n_2.a(client.a, mSignInOptions);
                intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                break;
            case 3:
                intent = n_2.a(client.a, mSignInOptions);
                break;
            default:
                n_2.a.a("getNoImplementationSignInIntent()");
                intent = n_2.a(client.a, mSignInOptions);
                intent.setAction("com.google.android.gms.auth.NO_IMPL");
                break;
        }
        // This request code must match the check in onActivityResult, or the result is never
        // handled.
        startActivityForResult(intent, 26);
    }

    public final void logError(String msg) {
        // Every message goes under the AuthKit tag with a fixed prefix, so all failures here can
        // be found by one filter.
        Log.e("AuthKit", "Error in GoogleSignInActivity.handleSignInResult\n" + msg);
    }
}
