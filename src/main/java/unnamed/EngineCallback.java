package unnamed;

import com.ralvalor.sdk.android.audioengine.stemz.StemzAudioEngine;

/** The audio engine's report listener: log lines and non-fatal errors go to the crash reporter. */
public final class EngineCallback implements StemzAudioEngine.ReportListener {
    public final Session session;

    public EngineCallback(Session session) {
        this.session = session;
    }

    @Override
    public void log(String message) {
        session.logger.log("AudioEngineWrapperManager", message);
    }

    @Override
    public void sendNonFatal(String message) {
        session.logger.recordException("AudioEngineWrapperManager", message, new Throwable(message));
    }
}
