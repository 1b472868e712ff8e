// Stand-in for an HTTP client's asynchronous call callback.
package unnamed;

public interface FetchInterceptor {
    void onError(RemoteCall call, Throwable throwable);

    void handleResponse(RemoteCall call, HttpResponse response);
}
