/*
 * Adapter that passes each app event, a name and its data string, arriving through zzck's zza
 * callback, straight to the wrapped AppEventListener.
 */
package unnamed;

import com.google.android.gms.ads.admanager.AppEventListener;
import com.google.android.gms.ads.internal.client.zzck;

public final class AppEventForwarder
extends zzck {
    public final AppEventListener appEventListener;

    public AppEventForwarder(AppEventListener appEventListener) {
        this.appEventListener = appEventListener;
    }

    @Override
    public final void zza(String string, String string2) {
        this.appEventListener.onAppEvent(string, string2);
    }
}
