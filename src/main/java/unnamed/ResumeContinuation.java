/*
 * Continuation that, when resumed, stores the incoming result, sets the top bit of resultFlags and
 * re-enters owner.doResume with itself; job and value are not touched here.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationImpl {
    public final ContinuationOwner owner;
    public Job job;
    public Object result;
    public int resultFlags;
    public Object value;

    public ResumeContinuation(ContinuationOwner mutex, ContinuationImpl completion) {
        super(completion);
        this.owner = mutex;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultFlags |= 0x80000000;
        return this.owner.doResume(null, this);
    }
}
