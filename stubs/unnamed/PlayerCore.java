// Stand-in for the media player library (renamed internals): only the members its callers use.
package unnamed;

public class PlayerCore {
    public final java.util.concurrent.CopyOnWriteArraySet listeners = new java.util.concurrent.CopyOnWriteArraySet();
    public AnalyticsDispatcher analytics;
}
