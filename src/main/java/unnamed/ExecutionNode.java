/*
 * A singly linked node that pairs a runnable with the executor meant to run it. next can be
 * reassigned to chain nodes. EMPTY is one shared node whose runnable and executor are both null.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutionNode
{
    public static final ExecutionNode EMPTY;
    public final Executor executor;
    public final Runnable runnable;
    public ExecutionNode next;

    static {
        EMPTY = new ExecutionNode(null, null);
    }

    public ExecutionNode(final Runnable runnable, final Executor executor) {
        this.runnable = runnable;
        this.executor = executor;
    }
}
