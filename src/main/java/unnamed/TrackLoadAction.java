package unnamed;

import java.util.ArrayList;

/**
 * Logs "track_loaded" for each track the mixer loads: action is the mixer callback (kind 2) that
 * PlayerStateRunnable runs, and dispatcher adds it to the mixer's callbacks once.
 */
public final class TrackLoadAction {
    public final Analytics tracker;
    public final StemMixer mixer;
    public final TrackRepository trackRepository;
    public final ActionCallback action = new ActionCallback(2, this);
    public final Registrar dispatcher;

    public TrackLoadAction(Analytics tracker, StemMixer mixer, TrackRepository trackRepository) {
        this.tracker = tracker;
        this.mixer = mixer;
        this.trackRepository = trackRepository;
        this.dispatcher = new Registrar(mixer.callbacks);
    }

    /** Adds a callback to a list unless an equal one is there. */
    public static final class Registrar {
        public final ArrayList<ActionCallback> callbacks;

        public Registrar(ArrayList<ActionCallback> callbacks) {
            this.callbacks = callbacks;
        }

        public void dispatch(ActionCallback callback) {
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        }
    }
}
