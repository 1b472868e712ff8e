/*
 * Continuation for SessionStopController.stopSession. When resumed, it stores the incoming value
 * in result, sets the top bit of label, and calls stopSession again with its owner and itself.
 */
package unnamed;

public final class SuspendLambdaContinuation extends CoroutineBase {
    public Object result;
    public int label;
    public final SessionStopController owner;

    public SuspendLambdaContinuation(SessionStopController sessionStopController, CoroutineBase lambdaContinuation) {
        super(lambdaContinuation);
        this.owner = sessionStopController;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= 0x80000000;
        return SessionStopController.stopSession(this.owner, this);
    }
}
