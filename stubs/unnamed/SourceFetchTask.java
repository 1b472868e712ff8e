// Stand-in for a renamed Google Mobile Ads SDK task: fetches one source id and remembers the value.
package unnamed;

import java.util.concurrent.Callable;

public final class SourceFetchTask implements Callable<Object> {
    public final FetchSource source;
    public final int sourceId;

    public SourceFetchTask(FetchSource source, int sourceId) {
        this.source = source;
        this.sourceId = sourceId;
    }

    @Override
    public Object call() throws Exception {
        Object value = source.fetch(sourceId);
        if (sourceId == source.currentSourceId) {
            source.lastValue = value;
        }
        return value;
    }
}
