/*
 * Re-dispatches load events from one child source, identified by periodId, to a CompositeSource's
 * listeners after translating them into the composite's terms. Each handler first calls
 * updateWindow, which maps the period key and window index and refreshes the cached EventRelay
 * objects; an event whose key cannot be mapped is dropped. The handler then maps start and end
 * times through translateMediaLoadData and dispatches an event object on eventDispatcher.
 * otherDispatcher is kept in step the same way over the drmEvents listeners.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;

public final class WindowEventForwarder
        implements LoadEventListener,
        DrmEventListener {
    public final CompositeSource tracker;
    public final Object periodId;
    public EventRelay eventDispatcher;
    public EventRelay otherDispatcher;

    /**
     * Both relays start at window 0 with no period key and are rebuilt only when the mapped index
     * or key differs.
     */
    public WindowEventForwarder(CompositeSource tracker, Object periodId) {
        this.tracker = tracker;
        EventRelay dispatcher = tracker.mediaEvents;
        eventDispatcher = new EventRelay(dispatcher.listeners, 0, null);
        EventRelay other = tracker.drmEvents;
        otherDispatcher = new EventRelay(other.listeners, 0, null);
        this.periodId = periodId;
    }

    @Override
    public final void onLoadStartedWithPriority(int windowIndex, PeriodKey mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData, int priority) {
        if (updateWindow(windowIndex, mediaPeriodId)) {
            EventRelay dispatcher = eventDispatcher;
            LoadData mediaLoadData2 = translateMediaLoadData(mediaLoadData, mediaPeriodId);
            dispatcher.getClass();
            // The priority passes through unchanged beside the translated load data.
            dispatcher.dispatch(new LoadStartedEvent(dispatcher, loadEventInfo, mediaLoadData2, priority));
        }
    }

    /**
     * Returns false only when a non-null period key maps to null; a null key passes through,
     * leaving the relays with no period key. For example, if the mapped index is 2 and
     * eventDispatcher holds 0, a new relay over the same listeners is built with index 2.
     */
    public final boolean updateWindow(int windowIndex, PeriodKey mediaPeriodId) {
        PeriodKey updatedMediaPeriodId = null;
        final Object periodId = this.periodId;
        final CompositeSource tracker = this.tracker;
        if (mediaPeriodId != null) {
            updatedMediaPeriodId = tracker.mapPeriodKey(periodId, mediaPeriodId);
            if (updatedMediaPeriodId == null) {
                return false;
            }
        }
        int windowIndex2 = tracker.mapWindowIndex(windowIndex, periodId);
        if ((eventDispatcher.windowIndex != windowIndex2) || !Objects.equals(eventDispatcher.periodKey, updatedMediaPeriodId)) {
            EventRelay dispatcher = tracker.mediaEvents;
            eventDispatcher = new EventRelay(dispatcher.listeners, windowIndex2, updatedMediaPeriodId);
        }
        if ((otherDispatcher.windowIndex != windowIndex2) || !Objects.equals(otherDispatcher.periodKey, updatedMediaPeriodId)) {
            EventRelay dispatcher2 = tracker.drmEvents;
            otherDispatcher = new EventRelay(dispatcher2.listeners, windowIndex2, updatedMediaPeriodId);
        }
        return true;
    }

    /**
     * Maps both times through the composite using this forwarder's periodId. If mapTime returns
     * 1000 and 2000 for inputs of 1000 and 2000, the same object is returned. Otherwise a new
     * LoadData keeps dataType and format with the mapped times.
     */
    public final LoadData translateMediaLoadData(LoadData mediaLoadData, PeriodKey mediaPeriodId) {
        long translatedMediaLoadStartTimeMs = mediaLoadData.startTimeMs;
        final CompositeSource tracker = this.tracker;
        final Object obj = periodId;
        translatedMediaLoadStartTimeMs = tracker.mapTime(translatedMediaLoadStartTimeMs, obj);
        long translatedMediaLoadEndTimeMs = mediaLoadData.endTimeMs;
        translatedMediaLoadEndTimeMs = tracker.mapTime(translatedMediaLoadEndTimeMs, obj);
        if (((translatedMediaLoadStartTimeMs == mediaLoadData.startTimeMs)
                && (translatedMediaLoadEndTimeMs == mediaLoadData.endTimeMs))) {
            return mediaLoadData;
        }
        return new LoadData(mediaLoadData.dataType, (TrackFormat) mediaLoadData.format, translatedMediaLoadStartTimeMs, translatedMediaLoadEndTimeMs);
    }

    @Override
    public final void onUpstreamDiscarded(int windowIndex, PeriodKey mediaPeriodId, LoadData mediaLoadData) {
        if (updateWindow(windowIndex, mediaPeriodId)) {
            EventRelay dispatcher = eventDispatcher;
            LoadData mediaLoadData2 = translateMediaLoadData(mediaLoadData, mediaPeriodId);
            dispatcher.getClass();
            dispatcher.dispatch(new IndexedRunnable(25, dispatcher, mediaLoadData2));
        }
    }

    @Override
    public final void onLoadCompleted(int windowIndex, PeriodKey mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData) {
        if (updateWindow(windowIndex, mediaPeriodId)) {
            EventRelay dispatcher = eventDispatcher;
            LoadData mediaLoadData2 = translateMediaLoadData(mediaLoadData, mediaPeriodId);
            dispatcher.getClass();
            // Uses the same LoadEvent class as onLoadStarted, told apart by the last argument: 1
            // here and 0 there.
            dispatcher.dispatch(new LoadEvent(dispatcher, loadEventInfo, mediaLoadData2, 1));
        }
    }

    @Override
    public final void onLoadStarted(int windowIndex, PeriodKey mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData) {
        if (updateWindow(windowIndex, mediaPeriodId)) {
            EventRelay dispatcher = eventDispatcher;
            LoadData mediaLoadData2 = translateMediaLoadData(mediaLoadData, mediaPeriodId);
            dispatcher.getClass();
            dispatcher.dispatch(new LoadEvent(dispatcher, loadEventInfo, mediaLoadData2, 0));
        }
    }

    @Override
    public final void onLoadError(int windowIndex, PeriodKey mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData, IOException error, boolean wasCancelled) {
        if (updateWindow(windowIndex, mediaPeriodId)) {
            EventRelay dispatcher = eventDispatcher;
            LoadData mediaLoadData2 = translateMediaLoadData(mediaLoadData, mediaPeriodId);
            dispatcher.getClass();
            dispatcher.dispatch(new LoadErrorEvent(dispatcher, loadEventInfo, mediaLoadData2, error, wasCancelled));
        }
    }
}
