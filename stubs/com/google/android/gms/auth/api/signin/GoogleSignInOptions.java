// Stand-in for the Play services sign-in options: the options stored as JSON.
package com.google.android.gms.auth.api.signin;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleSignInOptions {
    public final JSONObject json;
    public GoogleSignInOptions(JSONObject json) {
        this.json = json;
    }
    public static GoogleSignInOptions c(String json) throws JSONException {
        return new GoogleSignInOptions(new JSONObject(json));
    }
}
