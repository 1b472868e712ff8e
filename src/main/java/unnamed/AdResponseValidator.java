/*
 * Async step that checks a resolved AdViewHost before returning the future it was built with. Mode
 * 0 only requires the host to be non-null. Any other mode also requires zzh() to be non-null. A
 * failed check throws AdLoadException with code 1 and a message naming the failed retrieval.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class AdResponseValidator
implements AdAsyncFunction {
    public final int mode;
    public final SettableAdFuture value;

    public AdResponseValidator(SettableAdFuture future, int n) {
        this.mode = n;
        this.value = future;
    }

    @Override
    public final ListenableFuture zza(Object object) throws AdLoadException {
        AdViewHost host = (AdViewHost)object;
        switch (this.mode) {
            case 0: {
                if (host == null) {
                    throw new AdLoadException(1, "Retrieve Web View from image ad response failed.");
                }
                return this.value;
            }
            default: {
                if (host == null || host.zzh() == null) {
                    throw new AdLoadException(1, "Retrieve video view in html5 ad response failed.");
                }
                return this.value;
            }
        }
    }
}
