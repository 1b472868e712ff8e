package unnamed;

import com.ralvalor.sdk.android.audioengine.stemz.internal.StemzAudioEngineImpl;

/** The process's one audio engine, made by the first Session (ServiceProvider case 12). */
public final class AudioEngineHolder {
    public static StemzAudioEngineImpl audioEngine;

    private AudioEngineHolder() {
    }
}
