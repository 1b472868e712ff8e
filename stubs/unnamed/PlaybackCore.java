// Stand-in for the renamed media-player core (ExoPlayer-style internals): a flag with its
// listeners, told through queued events.
package unnamed;

public final class PlaybackCore {
    public boolean enabledFlag;
    public final EventQueue listeners = new EventQueue();

    /** Listeners of the player, told events by id. */
    public static final class EventQueue {
        public final java.util.ArrayList<Listener> listeners = new java.util.ArrayList<>();

        public interface Listener {
            void onEvent(int eventId, Object event);
        }

        public void queueEvent(int eventId, Object event) {
            for (Listener listener : new java.util.ArrayList<>(listeners)) {
                listener.onEvent(eventId, event);
            }
        }
    }
}
