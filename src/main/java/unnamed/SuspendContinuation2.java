/*
 * Continuation for FlowSource.collect. invokeSuspend stores the resumed result, sets the sign bit
 * of flags, then re-enters collect with this object. The remaining fields are left for collect's
 * use.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationBase {
    public int index;
    public int count;
    public Object result;
    public int flags;
    public Object value;
    public FlowElement element;
    public final FlowSource this$0;

    public SuspendContinuation2(FlowSource source, ContinuationBase continuation) {
        super(continuation);
        this.this$0 = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return FlowSource.collect(this.this$0, null, null, this);
    }
}
