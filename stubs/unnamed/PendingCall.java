// Stand-in for the HTTP client's call: ViewHolderWrapper cancels it once.
package unnamed;

public class PendingCall {
    private volatile boolean canceled;
    private final NetworkClient client;
    private final AccountRequest request;

    public PendingCall() {
        this(null, null);
    }

    /** A call of the request on the client (ApiClient). */
    public PendingCall(NetworkClient client, AccountRequest request) {
        this.client = client;
        this.request = request;
    }

    /** Runs the request on the calling thread. */
    public ServerResponse execute() throws java.io.IOException {
        if (canceled) {
            throw new java.io.IOException("Canceled");
        }
        HttpAnswer answer = request.execute();
        return new ServerResponse(answer.getCode(), answer.getBody());
    }

    public void cancelNow() {
        canceled = true;
    }
}
