/*
 * Passes app-open ad load results to the caller's AppOpenAdLoadCallback. A successful load wraps
 * the delegate and the stored ad unit id in a LoadedAppOpenAd, and a failure forwards the error
 * converted by zze.zzb(). A null callback turns both into no-ops.
 */
package unnamed;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.internal.client.zze;

public final class AppOpenLoadListener extends AppOpenAdLoadCallbackStub {
    public final AppOpenAd.AppOpenAdLoadCallback callback;

    public final String adUnitId;

    public AppOpenLoadListener(AppOpenAd.AppOpenAdLoadCallback callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onAdLoaded(AppOpenAdDelegate delegate) {
        AdLoadCallback loadCallback = this.callback;
        if(loadCallback != null) {
            loadCallback.onAdLoaded(new LoadedAppOpenAd(delegate, this.adUnitId));
        }
    }

    /**
     * Integer codes are ignored here, so the callback learns of failures only through
     * onAdLoadFailed.
     */
    @Override
    public final void onLoadErrorCode(int code) {
    }

    @Override
    public final void onAdLoadFailed(zze error) {
        AdLoadCallback loadCallback = this.callback;
        if(loadCallback != null) {
            loadCallback.onAdFailedToLoad(error.zzb());
        }
    }
}
