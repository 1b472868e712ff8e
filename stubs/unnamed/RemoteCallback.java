// Stand-in for an HTTP client's asynchronous call callback (delivery and failure).
package unnamed;

public interface RemoteCallback {
    void deliver(RemoteCall call, HttpResponse response);

    void onError(RemoteCall call, Throwable error);
}
