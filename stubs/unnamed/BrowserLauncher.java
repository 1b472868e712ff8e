// Stand-in for the browser custom-tabs helper: only the members its callers use.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class BrowserLauncher {
    public static void openUrl(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
