package unnamed;

/** Work posted to a handler; kind 19 runs a HandlerHost's pending work. */
public final class HostTask implements Runnable {
    public final int kind;
    public final Object target;

    public HostTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 19) {
            ((HandlerHost) target).runPending();
        }
    }
}
