// Stand-in for the image library's request listener: reports the outcome of a load into a view.
package unnamed;

public final class ImageLoadListener {
    public final ViewLoadCallback callback;

    public ImageLoadListener(ViewLoadCallback callback) {
        this.callback = callback;
    }

    public void onResourceReady() {
        callback.onSuccess();
    }

    public void onLoadFailed(Exception error) {
        callback.onError(error);
    }
}
