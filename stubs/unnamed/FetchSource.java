// Stand-in for a renamed Google Mobile Ads SDK signal source (outside service): fetches the value
// of a source id on its executor and keeps the last value it fetched.
package unnamed;

import java.util.concurrent.Executor;

public abstract class FetchSource {
    public final Executor executor;
    public int currentSourceId;
    public volatile Object lastValue;

    protected FetchSource(Executor executor, int currentSourceId) {
        this.executor = executor;
        this.currentSourceId = currentSourceId;
    }

    public abstract Object fetch(int sourceId) throws Exception;
}
