// Stand-in for the social login/events SDK (renamed internals; no server here): only the members its callers use.
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public final class UriUtils {
    public static Uri buildUri(String authority, Bundle parameters, String path) {
        Uri.Builder builder = new Uri.Builder().scheme("https").authority(authority).path(path);
        for (String key : parameters.keySet()) {
            Object value = parameters.get(key);
            if (value != null) {
                builder.appendQueryParameter(key, value.toString());
            }
        }
        return builder.build();
    }
}
