// Stand-in for the credential provider's hidden sign-in activity (sign-in is an outside service
// that is not rebuilt): it finishes at once, so the flow ends without a credential.
package androidx.credentials.playservices.controllers.identityauth;

import android.app.Activity;
import android.os.Bundle;

public class HiddenActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
