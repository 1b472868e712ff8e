// Stand-in for the HTTP client's call: ViewHolderWrapper cancels it once.
package unnamed;

public class PendingCall {
    private volatile boolean canceled;

    public void cancelNow() {
        canceled = true;
    }
}
