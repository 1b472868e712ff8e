/*
 * Async transform whose two modes are picked by constructor argument order. The (state, int, list)
 * form gives mode 0, which gathers the first count futures into a CombinedFuture resolved by a
 * ListCombiner. The (state, list, int) form gives mode 1, which builds a CombinedFuture over all
 * the futures whose task runs a wrapped StageCall for the incoming StageResult on the state's
 * executor.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class CombinedFutureFunction
implements AsyncTransform {
    public final int mode;
    public final int count;
    public final ArrayList futures;
    public final StageContext state;

    public CombinedFutureFunction(StageContext state, int n, ArrayList arrayList) {
        this.mode = 0;
        this.state = state;
        this.count = n;
        this.futures = arrayList;
    }

    public CombinedFutureFunction(StageContext state, ArrayList arrayList, int n) {
        this.mode = 1;
        this.state = state;
        this.futures = arrayList;
        this.count = n;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        switch (this.mode) {
            default: {
                // Mode 1 expects a StageResult input; the StageCall receives it along with state,
                // count and the full future list.
                StageResult result = (StageResult)input;
                TransformList copy = TransformList.copyOf(this.futures);
                WrappedCall call = CallWrappers.wrap(new StageCall(this.state, result, this.count, this.futures));
                // The combined task runs on the state's executor, which must be an Executor or the
                // cast fails.
                Executor executor = (Executor)this.state.executor;
                CombinedFuture combined = new CombinedFuture(copy, false);
                combined.task = new CombinedTask(combined, call, executor);
                combined.start();
                return combined;
            }
            case 0: {
                // futures must hold at least count entries, or get(i) throws
                // IndexOutOfBoundsException.
                ArrayList arrayList = new ArrayList(this.count);
                CombinedFuture combined;
                for (int i = 0; i < this.count; i++) {
                    // If getDone reports true for any of the first count futures, the loop stops
                    // at that index, reports a failure and returns null instead of a future.
                    // Futures after that index are never checked.
                    if ((Boolean)FutureUtils.getDone((Future)this.futures.get(i))) {
                        ((List)this.state.items).get(i).getClass();
                        ErrorLogger.reportFailure();
                        combined = null;
                        return combined;
                    }
                    arrayList.add(this.futures.get(i));
                }
                // The CombinedFuture is built over a copy of the gathered list, not the list
                // itself.
                TransformList copy = TransformList.copyOf(arrayList);
                ListCombiner combiner = new ListCombiner(0);
                combined = new CombinedFuture(copy, true);
                combined.task = new CombinedTask(combined, combiner);
                combined.start();
                return combined;
            }
        }
    }
}
