package unnamed;

import com.ralvalor.sdk.android.audioengine.stemz.internal.StemzAudioEngineImpl;
import com.ralvalor.stems.application.StemzApplication;

/**
 * The audio engine session under the name the container and most callers use; all of it is
 * PlaybackController, so either cast holds.
 */
public final class Session extends PlaybackController {
    public Session(CrashReporter logger, StemzAudioEngineImpl engine, StemzApplication app, HandlerHolder handler) {
        super(logger, engine, app, handler);
    }
}
