// Stand-in for a renamed Google Mobile Ads SDK callback (kind 15): tells the runner's reporter
// how the fetch ended.
package unnamed;

public final class RunnerAction {
    public final int kind;
    public final ListenableTaskRunner runner;

    public RunnerAction(int kind, ListenableTaskRunner runner) {
        this.kind = kind;
        this.runner = runner;
    }

    public void onResult(Object value, Throwable error) {
        if (runner.listener != null) {
            runner.listener.onResult(value, error);
        }
    }
}
