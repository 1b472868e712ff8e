/*
 * Exposes a MutableValueFlow as a plain ValueFlow by forwarding collect and getValue to it, and
 * holds a job reference alongside.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class FlowChannelAdapter implements ValueFlow, FlowFusion, FlowMarker {
    public final ValueFlow delegate;
    private final JobRef job;

    public FlowChannelAdapter(MutableValueFlow delegate, CompletableJobRef job) {
        this.delegate = delegate;
        this.job = job;
    }

    @Override
    public final Object collect(FlowSink sink, CoroutineContinuation continuation) {
        return delegate.collect(sink, continuation);
    }

    @Override
    public final Object getValue() {
        return delegate.getValue();
    }


    @Override
    public final FlowFusion fuse(CoroutineContext context, int capacity, OverflowPolicy overflow) {
        // Capacities -2, 0 and 1 with DROP_OLDEST return this adapter unchanged. Any other
        // pairing, including those capacities with another overflow policy, falls through to
        // FlowOps.fuse.
        switch(capacity) {
            case -2:
            case 0:
            case 1: {
                if(overflow == OverflowPolicy.DROP_OLDEST) {
                    return this;
                }
            }
        }
        return FlowOps.fuse(this, context, capacity, overflow);
    }
}
