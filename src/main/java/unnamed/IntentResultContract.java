package unnamed;

import android.content.Intent;

/** Kind 3: the redirect URL that the Apple sign-in screen returns ("" when none). */
public final class IntentResultContract extends ResultContract {
    public IntentResultContract(int kind) {
        super(kind);
    }

    @Override
    public String parseResult(int resultCode, Intent data) {
        String url = data == null ? null : data.getStringExtra("redirectUrlReturnedBuilt");
        return url == null ? "" : url;
    }
}
