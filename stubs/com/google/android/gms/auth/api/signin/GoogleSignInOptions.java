// Stand-in for the Play services sign-in options: the options stored as JSON.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Options that c builds from JSON keep only the JSONObject, with no scopes and every other field
 * unset, unlike Play services, which reads scopes, account name, flags, server client id and
 * hosted domain from that JSON.
 */
public class GoogleSignInOptions {
    public final JSONObject json;
    public GoogleSignInOptions(JSONObject json) {
        this.json = json;
    }
    // The legacy Google sign-in activity's options (GoogleSignInActivity): scopes, account, whether
    // an id token is requested, the server client id and the extensions.
    public static final Scope K = new Scope("openid");
    public static final Scope L = new Scope("profile");
    public static final Scope M = new Scope("email");
    public static final Scope N = new Scope("https://www.googleapis.com/auth/games");
    public static final GoogleSignInOptions J = new GoogleSignInOptions(3, new ArrayList<>(java.util.Collections.singletonList(L)), null, false, false, false, null, null, new HashMap<>(), null);
    public ArrayList<Scope> z = new ArrayList<>();
    public Account A;
    public boolean B;
    public boolean C;
    public boolean D;
    public String E;
    public String F;
    public ArrayList<o7.a_2> G = new ArrayList<>();
    public String H;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
            String hostedDomain, Map<Integer, o7.a_2> extensions, String logSessionId) {
        this.json = new JSONObject();
        this.z = scopes;
        this.A = account;
        this.B = idTokenRequested;
        this.C = serverAuthCodeRequested;
        this.D = forceCodeForRefreshToken;
        this.E = serverClientId;
        this.F = hostedDomain;
        this.G = new ArrayList<>(extensions.values());
        this.H = logSessionId;
    }

    /** The extensions by type. */
    public static Map<Integer, o7.a_2> G(ArrayList<o7.a_2> extensions) {
        HashMap<Integer, o7.a_2> map = new HashMap<>();
        if (extensions != null) {
            for (o7.a_2 extension : extensions) {
                map.put(extension.type, extension);
            }
        }
        return map;
    }

    public static GoogleSignInOptions c(String json) throws JSONException {
        return new GoogleSignInOptions(new JSONObject(json));
    }
}
