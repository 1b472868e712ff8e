/*
 * Each of the three login callbacks becomes an AuthResult: success carries the result's access
 * token, cancel carries nothing, and an error carries only its message. All three go through
 * finish, which hands the result to the activity's helper before closing the activity.
 */
package se;

import com.ralvalor.sdk.appkits.authentication.facebook.FacebookSignInActivity;

import p6.d0_2;
import q5.u_2;
import qe.AuthResult;

/** The Facebook login callback: hands the outcome to the activity's helper and closes the activity. */
public final class FacebookResultListener implements q5.q_2<d0_2> {
    public final FacebookSignInActivity activity;

    public FacebookResultListener(FacebookSignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(d0_2 result) {
        finish(new AuthResult(AuthResult.SUCCESS, result.accessToken, null));
    }

    @Override
    public void onCancel() {
        finish(new AuthResult(AuthResult.CANCELED, null, null));
    }

    @Override
    public void onError(u_2 error) {
        finish(AuthResult.failure(error.getMessage()));
    }

    private void finish(AuthResult result) {
        FacebookSignInActivity.obtainActivityHelper(activity).handleResult(result);
        activity.finish();
    }
}
