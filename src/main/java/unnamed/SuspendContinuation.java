/*
 * Holds the state of a suspend call on SuspendBlock. On resumption it stores the result, sets the
 * sign bit of label and re-enters invokeBlock, passing itself.
 */
package unnamed;

public final class SuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public int spilledInt;
    public Object result;
    public final SuspendBlock owner;
    public SuspendContinuation(SuspendBlock suspendBlock, kotlin.coroutines.Continuation baseContinuation) {
        super(baseContinuation);
        this.owner = suspendBlock;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invokeBlock(null, null, this);
    }
}
