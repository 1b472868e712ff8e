package unnamed;

import java.util.ArrayList;

/** Sends an asset's performance events; ServiceFactory case 23 sets its parts after building it. */
public class PerformanceEventSender {
    public final int kind;
    public String name;
    public EventSettings eventSettings;
    public TrackingApiClient apiClient;
    public Repository repository;
    public HandlerHolder handlerHolder;
    public ArrayList<Object> pendingEvents;
    public SenderCallback callback;

    public PerformanceEventSender(int kind) {
        this.kind = kind;
    }
}
