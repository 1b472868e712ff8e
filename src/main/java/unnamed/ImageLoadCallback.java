// The SDK's image load callback: the loaded drawable or the failure.
package unnamed;

import android.graphics.drawable.Drawable;

public interface ImageLoadCallback {
    void onSuccess(Drawable drawable);

    void onError(Exception e);
}
