/*
 * Async transform whose three Object fields are reinterpreted according to kind. Kind 0 compares
 * the keys of two AsyncTransformFutures and either returns the input at once or chains a traced
 * step after the target on the host's executor. Any other kind submits the stored TaskFunction to
 * the owner's worker on the given Executor.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class FutureFunction implements FutureTransform {
    public final Object owner;
    public final Object callback;
    public final Object executor;
    public final int kind;

    /**
     * The fields are typed as Object and are cast only inside apply, so a kind that does not match
     * its arguments fails there with ClassCastException.
     */
    public FutureFunction(int kind, Object owner, Object callback, Object executor) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        switch(this.kind){
            case 0: {
                TransformHost host = (TransformHost) this.owner;
                AsyncTransformFuture source = (AsyncTransformFuture) this.callback;
                AsyncTransformFuture target = (AsyncTransformFuture) this.executor;
                // Matching keys short-circuit to an immediate future of the input and skip the
                // chained step.
                if(FutureUtils.keyOf(source).equals(FutureUtils.keyOf(target))) {
                    return FutureUtils.immediate(obj);
                }
                TaskFunction step = new TaskFunction(2, host, target);
                int unusedDepth = TraceState.depth;
                TraceSpan span = Tracing.create();
                // The step is wrapped in a kind-4 TaskFunction that carries the span from
                // Tracing.create, and it runs after target on host.options.
                ListenableFuture listenablefuture = FutureUtils.chain(target, new TaskFunction(4, span, step), (TaskExecutor) host.options);
                // empty block only waits for the lock
                synchronized(host.lock) {
                }
                return listenablefuture;
            }
            default: {
                TaskFunction task = (TaskFunction) this.callback;
                return ((WorkerHost) this.owner).worker.submit(task, ((Executor) this.executor));
            }
        }
    }
}
