// Stand-in for the media player library (renamed internals): only the members its callers use.
package unnamed;

import android.os.Handler;

public class MatchResult {
    public Handler handler;
    public RoutingListener routingListener;
    public SinkHolder sinkHolder;
}
