/*
 * Runnable that hands its message to the handler on the first successful run only; getClass
 * null-checks both constructor arguments.
 */
package unnamed;

public final class OnceRunnable
        implements Runnable {
    public final QueuedMessage argument;
    public final QueuedMessageHandler target;
    public boolean executed;

    public OnceRunnable(final QueuedMessageHandler handler, final QueuedMessage message) {
        handler.getClass();
        message.getClass();

        target = handler;
        argument = message;
    }

    @Override
    public final void run() {
        if (!executed) {
            // executed is set only after handle returns, so if handle throws, a later run tries
            // again.
            target.handle(argument);
            executed = true;
        }
    }
}
