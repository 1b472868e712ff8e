/*
 * Builds a future pipeline around one fetch. The fetch task runs on the source's executor, and its
 * result is mapped by MAP_RESULT. Failures may be caught by ON_ERROR and passed through
 * FallbackTransform. A RunnerFunction tied to this runner then chains an asynchronous step. Once
 * that final future completes, a RunnerAction runs on this runner's executor. Settings are read on
 * each call, so changes only affect later calls.
 */
package unnamed;

import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

public final class ListenableTaskRunner implements FutureSource {
    public final AtomicReference cachedResult;
    public final SignalConfig settings;
    public final FetchSource source;
    public final FallbackSource fallback;
    public final ExecutorService executor;
    public final StatusReporter listener;

    public ListenableTaskRunner(final SignalConfig settings, final FetchSource source, final FallbackSource fallback, final ExecutorService executor, final StatusReporter listener) {
        this.cachedResult = new AtomicReference();
        this.settings = settings;
        this.source = source;
        this.fallback = fallback;
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final ListenableFuture fetchWithFallback() {
        final SignalConfig settings = this.settings;
        final int sourceId = settings.getSourceId();
        final boolean fallbackEnabled = settings.isFallbackEnabled();
        final FetchSource source = this.source;
        // The source id read at the start of the call is the one fetched. The comparison with
        // source.currentSourceId below uses that same value.
        final FluentFuture primary = FluentFuture.from(Futures.submit(new SourceFetchTask(source, sourceId), source.executor));
        final FetchFunctions mapResult = FetchFunctions.MAP_RESULT;
        final InlineExecutor inlineExecutor = InlineExecutor.INSTANCE;
        final ListenableFuture mapped = Futures.transform(primary, mapResult, inlineExecutor);
        // only a different source than the current one falls back on failure
        final ListenableFuture future = Futures.transformAsync(FluentFuture.from(fallbackEnabled && sourceId != source.currentSourceId
                ? Futures.transform(Futures.catching(FluentFuture.from(mapped), Throwable.class, FallbackFunctions.ON_ERROR, inlineExecutor), new FallbackTransform(source), inlineExecutor)
                : mapped), new RunnerFunction(9, this), inlineExecutor);
        final RunnerAction action = new RunnerAction(15, this);
        // The listener runs on this.executor once the returned future completes, whether it
        // succeeded or failed. The caller receives that same future.
        future.addListener(new FutureListenerRunnable(0, future, action), this.executor);
        return future;
    }
}
