// Stand-in for the media player library (renamed internals): only the members its callers use.
package unnamed;

public abstract class AnalyticsDispatcher {
    public final PeriodQueue periodQueue = new PeriodQueue();
    public abstract Object eventTimeFor(PeriodId period);
    public abstract void sendEvent(Object eventTime, int eventId, EventInvoker invoker);
}
