/*
 * Base callback for session messages. Every method is a no-op except onResult, which subclasses
 * must implement. onRequestExtras returns null unless overridden.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public abstract class SessionCallback2
{
    public void onCommand(String key, Bundle extras) {
    }

    public Bundle onRequestExtras(String key, Bundle data) {
        return null;
    }

    public abstract void onResult(int resultCode, Bundle data);

    public void onEvent(int event, int extra, Bundle data) {
    }

    public void onExtrasChanged(Bundle extras) {
    }

    public void onCustomEvent(String event, Bundle extras) {
    }

    public void onMediaPrepared(int id, Uri uri, boolean prepareRequestMsgId, Bundle bundle) {
    }
}
