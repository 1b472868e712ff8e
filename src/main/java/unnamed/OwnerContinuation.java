/*
 * Continuation that, when resumed, stores the outcome in result, sets the sign bit of flags and
 * re-enters the owner through resumeCall, returning its result.
 */
package unnamed;

public final class OwnerContinuation
        extends ContinuationBase {

    public final SuspendOwner owner;
    public Object result;
    public int flags;
    public ContextHolder contextHolder;

    public OwnerContinuation(SuspendOwner locator, ContinuationBase continuation) {
        super(continuation);
        owner = locator;
    }

    @Override
    public final Object resumeWith(Object outcome) {
        result = outcome;
        // sign bit marks a resumed call
        flags |= Integer.MIN_VALUE;
        return owner.resumeCall(this);
    }
}
