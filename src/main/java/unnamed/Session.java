package unnamed;

import com.ralvalor.sdk.android.audioengine.stemz.StemzAudioEngine;
import com.ralvalor.sdk.android.audioengine.stemz.internal.StemzAudioEngineImpl;
import com.ralvalor.stems.application.StemzApplication;

import java.util.ArrayList;

/**
 * The audio engine session: owns the engine, receives its events through eventListener and hands
 * them to its subscribers on the main handler.
 */
public class Session {
    public final CrashReporter logger;
    public final StemzAudioEngineImpl engine;
    public final StemzApplication app;
    public final HandlerHolder handler;
    public final DelegatingListener eventListener;
    /** One list under the names the subscribers' files give it. */
    public final ArrayList<ActionCallback> listeners = new ArrayList<ActionCallback>();
    public final ArrayList<ActionCallback> subscribers = listeners;
    public final ArrayList<ActionCallback> groups = listeners;
    public volatile boolean playerLoaded;
    public volatile boolean analysisFinished;

    public Session(CrashReporter logger, StemzAudioEngineImpl engine, StemzApplication app, HandlerHolder handler) {
        this.logger = logger;
        this.engine = engine;
        this.app = app;
        this.handler = handler;
        this.eventListener = new DelegatingListener(this);
    }

    /** The app's subdivision setting for the engine's metronome subdivision. */
    public static MetronomeDivision toDivision(StemzAudioEngine.MetronomeSubdivision subdivision) {
        switch (subdivision) {
            case EIGHTH:
                return MetronomeDivision.values()[0];
            case QUARTER:
                return MetronomeDivision.values()[1];
            default:
                return MetronomeDivision.values()[2];
        }
    }

    /** The metronome gain in dB as a volume fraction in [0, 1]. */
    public static float convertTempo(float gainDb) {
        return Math.max(0f, Math.min(1f, (float) Math.pow(10.0, gainDb / 20.0)));
    }

    /** The inverse of convertTempo. */
    public static float toGainDb(float volume) {
        return (float) (20.0 * Math.log10(Math.max(volume, 1e-4f)));
    }
}
