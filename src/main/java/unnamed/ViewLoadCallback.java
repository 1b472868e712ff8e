// The SDK's callback for an image loaded into a view.
package unnamed;

public interface ViewLoadCallback {
    void onSuccess();

    void onError(Exception e);
}
