package unnamed;

import java.util.ArrayList;

/** Holds the popup waiting to be shown, and tells its listeners when it changes. */
public final class PendingPopupRequest {
    public final ArrayList<SongPopupListener> requests = new ArrayList<>();
    public Object request;

    /** Shows an error popup (an ErrorEvent) through the pending request. */
    public final void report(Object event) {
        setRequest(event);
    }

    public final void setRequest(Object request) {
        if (this.request == request) {
            return;
        }
        this.request = request;
        for (SongPopupListener listener : new ArrayList<>(requests)) {
            listener.onPopupRequested();
        }
    }
}
