/*
 * Declares the contract of an audio engine that loads either a stem set or one track, plays,
 * seeks, trims, changes pitch and per-channel gain, runs a metronome, analyzes and exports. State
 * changes are reported through Listener callbacks named after them, while ReportListener carries
 * log lines and non-fatal errors. Holder keeps one process-wide implementation slot in a public
 * static field.
 */
package com.ralvalor.sdk.android.audioengine.stemz;

import androidx.annotation.Keep;

import com.ralvalor.sdk.android.audioengine.stemz.internal.StemzAudioEngineImpl;

public interface StemzAudioEngine {
    /**
     * Each constant carries a fixed int from getValue: QUARTER 0, HALF 1, EIGHTH 2, which here
     * equals its ordinal.
     */
    enum MetronomeSubdivision {
        QUARTER(0),
        HALF(1),
        EIGHTH(2);

        public static final Companion Companion = new Companion();
        private final int subdivision;

        MetronomeSubdivision(int subdivision) {
            this.subdivision = subdivision;
        }

        public final int getValue() {
            return this.subdivision;
        }

        public static final class Companion {
        }
    }

    /**
     * Keep stops shrinking tools from removing or renaming these callbacks.
     */
    @Keep
    public interface Listener {
        void onAnalysisFinished();

        void onExportCancelled();

        void onExportFinished(String[] paths);

        void onMetronomeActiveChanged(boolean active);

        void onMetronomeGainChanged(float gain);

        void onMetronomeLoaded();

        void onMetronomeSubdivisionChanged(MetronomeSubdivision metronomeSubdivision);

        void onPlayerDidSeek(float position);

        /**
         * Gain changes are reported per channel, matching the channel index passed to
         * setPlayerGain and getChannelGain.
         */
        void onPlayerGainChanged(float gain, int channel);

        void onPlayerLoaded();

        void onPlayerPaused();

        void onPlayerPitchChanged(float pitch);

        void onPlayerPlayed();

        void onPlayerReachedEndOFile();

        void onPlayerRepeatChanged(boolean repeat);

        void onPlayerSpeedChanged(float speed);

        void onPlayerTrimEndChanged(float trimEnd);

        void onPlayerTrimStartChanged(float trimStart);

        void onPlayerUnloaded();
    }

    /** The engine's event callbacks, in the form the wrapper hands to the native side. */
    @Keep
    public interface EventListener extends Listener {
    }

    /** Where the engine sends its log lines and non-fatal errors. */
    @Keep
    public interface ReportListener {
        void log(String message);

        void sendNonFatal(String message);
    }

    /** One file of a multi-track export: the output path and the loaded stems mixed into it. */
    @Keep
    public static final class ExportTrack {
        public final String path;
        /**
         * The array is stored as passed, so later changes by the caller show through this field.
         */
        public final int[] trackIndexes;

        public ExportTrack(String path, int[] trackIndexes) {
            this.path = path;
            this.trackIndexes = trackIndexes;
        }
    }

    static final class Holder {
        /**
         * Starts as null and is shared by every caller in the process.
         */
        public static StemzAudioEngineImpl impl;
        public static final Holder instance = new Holder();
    }

    void addListener(Listener listener);

    void analyze();

    void exportTo(String path);

    float getChannelGain(int channel);

    float getDuration();

    float getMetronomeGain();

    MetronomeSubdivision getMetronomeSubdivision();

    float getPitch();

    float getPosition();

    float getSpeed();

    float getTrimEnd();

    float getTrimStart();

    boolean isAnalyzing();

    boolean isMetronomeActive();

    boolean isPlaying();

    boolean isRepeat();

    /**
     * Loads several files as separate stems, whereas loadTrack takes a single path.
     */
    void loadStems(String[] paths);

    void loadTrack(String path);

    void pause();

    void play();

    void seekTo(float position);

    void setMetronomeActive(boolean active);

    void setMetronomeSubdivision(MetronomeSubdivision metronomeSubdivision);

    void setPitch(float pitch);

    void setPlayerGain(float gain, int channel);

    void setRepeat(boolean repeat);

    void setTrimEnd(float trimEnd);

    void setTrimStart(float trimStart);

    void unload();
}
