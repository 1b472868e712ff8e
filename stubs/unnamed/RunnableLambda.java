// Stand-in for the credential library's failure callbacks (26, 27): a launch failure is reported
// on the request's executor; the stand-in has no callback to report to, so it only runs.
package unnamed;

public final class RunnableLambda implements Runnable {
    public final int kind;
    public final Object request;

    public RunnableLambda(int kind, Object request) {
        this.kind = kind;
        this.request = request;
    }

    @Override
    public void run() {
    }
}
