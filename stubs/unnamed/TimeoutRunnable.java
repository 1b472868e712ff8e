// Stand-in for a scheduled timeout: the action it runs when it fires.
package unnamed;

public final class TimeoutRunnable implements Runnable {
    public final Runnable action;

    public TimeoutRunnable(Runnable action) {
        this.action = action;
    }

    @Override
    public void run() {
        action.run();
    }
}
