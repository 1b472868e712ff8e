// Stand-in for the HTTP client's callback on the underlying call.
package unnamed;

public interface RequestCallback {
    void dispatchResult(RequestHandle call, HttpResponse response);

    void onError(RequestHandle call, Throwable t);
}
