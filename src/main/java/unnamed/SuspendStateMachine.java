/*
 * Continuation for a suspending call on SuspendingWorker. On resume, invokeSuspend stores the
 * result in coroutineScope, sets the sign bit of resultFlags and calls owner.run again with this
 * continuation.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SuspendStateMachine extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int resultFlags;
    public Object coroutineScope;
    public final SuspendingWorker owner;
    public long startTime;
    public ResultHolder lastResult;
    public Function0 block;

    public SuspendStateMachine(final SuspendingWorker owner, final SuspendContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.coroutineScope = result;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.run(0L, null, this);
    }
}
