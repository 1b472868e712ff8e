/*
 * Wraps a Timeline and forwards period and window lookups to it. It then flags the caller-supplied
 * PeriodInfo or WindowInfo as a placeholder before returning that same object.
 */
package unnamed;

public final class TimelineWindowFlagger extends ForwardingTimeline{

    @Override
    public final PeriodInfo getPeriod(int periodIndex, PeriodInfo period, boolean setIds) {
        super.getPeriod(periodIndex, period, setIds);
        period.isPlaceholder = true;
        return period;
    }

    @Override
    public final WindowInfo getWindow(int windowIndex, WindowInfo window, long defaultPositionUs) {
        super.getWindow(windowIndex, window, defaultPositionUs);
        window.isPlaceholder = true;
        return window;
    }

    public TimelineWindowFlagger(Timeline timeline) {
        super(timeline);
    }
}
