/*
 * Runs a read-only login with the login SDK inside this activity. onCreate wraps resultListener in
 * a login callback, registers it on a lazily created callback manager under the login request
 * code, checks that no requested permission is a publish or manage one, and starts the login for
 * "public_profile". Results come back through onActivityResult into the callback manager, and
 * onDestroy removes the registration under the same code. The login manager is shared through the
 * FacebookSignInHelper singleton and cached on the activity.
 */
package com.ralvalor.sdk.appkits.authentication.facebook;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import c8.ta1;

import g.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import p6.b0_2;
import p6.c0_2;
import p6.t_2;

import q5.n_2;
import q5.u_2;

import se.FacebookResultListener;
import se.FacebookSignInActivityHelper;
import se.FacebookSignInActivityHelperImpl;
import se.FacebookSignInHelper;

/**
 * Activity containing the Facebook Login process required by the FacebookSDK
 */
public class FacebookSignInActivity extends f_2 {

    /**
     * Built with this activity and handed to the login callback, so login outcomes reach it.
     */
    public final FacebookResultListener resultListener = new FacebookResultListener(this);

    public g6.d_2 callbackManager;

    public c0_2 loginManager;

    /**
     * Filled on the first obtainActivityHelper call and reused afterwards.
     */
    public FacebookSignInActivityHelperImpl activityHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final c0_2 loginManager = getLoginManager();
        final n_2 callbackManager = getCallbackManager();
        final FacebookResultListener listener = resultListener;
        // Registers the login callback on the callback manager
        Objects.requireNonNull(loginManager);
        // The registration below needs the concrete callback manager class, so any other
        // implementation throws.
        if (!(callbackManager instanceof g6.d_2)) {
            throw new u_2("Unexpected CallbackManager, please use the provided Factory.");
        }
        g6.d_2 callbackManagerImpl = (g6.d_2) callbackManager;
        // onDestroy removes the callback under this same code; the two must stay equal or the
        // callback outlives the activity.
        int requestCode = g6.d_2.c_2.Login.c();
        b0_2 loginCallback = new b0_2(loginManager, listener);
        Objects.requireNonNull(callbackManagerImpl);
        callbackManagerImpl.a.put(requestCode, loginCallback);
        List<String> permissions = new ArrayList<>();
        permissions.add("public_profile");
        // Starts the login with read permissions only
        c0_2 readLoginManager = getLoginManager();
        Objects.requireNonNull(readLoginManager);
        // Any permission this check flags throws before the login starts, so only read permissions
        // may be added to the list.
        for (String permission : permissions) {
            if (c0_2.j.a(permission)) {
                throw new u_2(ta1.b("Cannot pass a publish or manage permission (", permission,
                        ") to a request for read authorization"));
            }
        }
        p6.u_2 loginConfiguration = new p6.u_2(permissions);
        Log.w(c0_2.l,
                "You're calling logging in Facebook with an activity supports androidx activity result APIs. Please follow our document to upgrade to new APIs to avoid overriding onActivityResult().");
        t_2.d_2 loginRequest = readLoginManager.a(loginConfiguration);
        readLoginManager.i(new c0_2.a_2(this), loginRequest);
    }

    @Override
    public final void onDestroy() {
        c0_2 loginManager = getLoginManager();
        n_2 callbackManager = getCallbackManager();
        Objects.requireNonNull(loginManager);
        if (!(callbackManager instanceof g6.d_2)) {
            throw new u_2("Unexpected CallbackManager, please use the provided Factory.");
        }
        g6.d_2 callbackManagerImpl = (g6.d_2) callbackManager;
        int requestCode = g6.d_2.c_2.Login.c();
        // Without this removal the registered callback would keep a reference to this activity's
        // listener after it is gone.
        callbackManagerImpl.a.remove(Integer.valueOf(requestCode));
        super.onDestroy();
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        // Forwarded first so the registered login callback sees the result before the base class
        // handles it.
        getCallbackManager().onActivityResult(i, i2, intent);
        super.onActivityResult(i, i2, intent);
    }

    public final n_2 getCallbackManager() {
        if (this.callbackManager == null) {
            this.callbackManager = new g6.d_2();
        }
        return this.callbackManager;
    }

    /**
     * Two-level caching: the helper's shared manager is created once on first need, then copied
     * onto this activity; the helper's factory must be set first or requireNonNull throws.
     */
    public final c0_2 getLoginManager() {
        if (this.loginManager == null) {
            FacebookSignInHelper helper = FacebookSignInHelper.instance;
            if (helper.loginManager == null) {
                Objects.requireNonNull(helper.loginManagerFactory);
                helper.loginManager = c0_2.c();
            }
            this.loginManager = helper.loginManager;
        }
        return this.loginManager;
    }

    /**
     * Static accessor that fetches the helper once per activity and caches it.
     */
    public static FacebookSignInActivityHelper obtainActivityHelper(FacebookSignInActivity activity) {
        if (activity.activityHelper == null) {
            activity.activityHelper = (FacebookSignInActivityHelperImpl) FacebookSignInHelper.getActivityHelper();
        }
        return activity.activityHelper;
    }
}
