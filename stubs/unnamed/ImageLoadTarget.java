// Stand-in for the image library's custom target: hands the loaded drawable or the failure to an ImageLoadCallback.
package unnamed;

import android.graphics.drawable.Drawable;

public final class ImageLoadTarget {
    public final ImageLoadCallback callback;
    public final String url;

    public ImageLoadTarget(ImageLoadCallback callback, String url) {
        this.callback = callback;
        this.url = url;
    }

    public void onResourceReady(Drawable drawable) {
        callback.onSuccess(drawable);
    }

    public void onLoadFailed(Exception error) {
        callback.onError(error);
    }
}
