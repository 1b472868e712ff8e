// Stand-in for the device-bound native audio engine (libstemz-audio-engine) behind
// StemzAudioEngineImpl's external functions: a JVM engine keyed by the handle nativeInit returns.
// It decodes the stems (Ogg Opus through OggOpusDecoder, or PCM WAV), mixes them with per-stem
// gains, runs a playback clock on the main looper that writes, per tick, the stems' mix at the
// clock's position and the metronome's clicks to an AudioTrack (exports alone apply the pitch
// shift and the tempo-keeping stretch), applies speed and pitch by resampling, estimates the BPM,
// exports WAV, FLAC and Opus files, records through AudioRecord with a peak waveform and hashes files.
package com.ralvalor.sdk.android.audioengine.stemz.internal;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.ralvalor.sdk.android.audioengine.stemz.StemzAudioEngine.EventListener;
import com.ralvalor.sdk.android.audioengine.stemz.StemzAudioEngine.ExportTrack;
import com.ralvalor.sdk.android.audioengine.stemz.StemzAudioEngine.MetronomeSubdivision;
import com.ralvalor.sdk.android.audioengine.stemz.StemzAudioEngine.ReportListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.BufferedOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import net.sourceforge.javaflacencoder.FLACEncoder;
import net.sourceforge.javaflacencoder.FLACFileOutputStream;
import net.sourceforge.javaflacencoder.StreamConfiguration;

public final class NativeAudioEngine {
    static final long TICK_MS = 20;
    private static final Map<Long, NativeAudioEngine> engines = new HashMap<>();
    private static long nextHandle = 1;

    final int sampleRate;
    final ReportListener report;
    final Handler handler = new Handler(Looper.getMainLooper());
    volatile EventListener listener;
    boolean started;

    float[][] stems = new float[0][];
    float[] gains = new float[0];
    float duration;
    float bpm;
    float[] metronomeClick;

    boolean playing;
    AudioTrack output;
    float position;
    long lastTick;
    float speed = 1f;
    float pitch;
    boolean repeat;

    boolean metronomeActive;
    float metronomeGain;
    int metronomeSubdivision;

    volatile boolean exporting;
    volatile boolean cancelRequested;
    volatile float exportProgression;

    String recordPath;
    int waveformFrameRate;
    volatile AudioRecord audioRecord;
    Thread recordThread;
    final OggOpusDecoder.FloatList recorded = new OggOpusDecoder.FloatList();
    final OggOpusDecoder.FloatList waveform = new OggOpusDecoder.FloatList();

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            onTick();
        }
    };

    private NativeAudioEngine(int sampleRate, ReportListener report) {
        this.sampleRate = sampleRate;
        this.report = report;
    }

    static synchronized NativeAudioEngine get(long handle) {
        NativeAudioEngine engine = engines.get(handle);
        if (engine == null) {
            throw new IllegalStateException("No audio engine for handle " + handle);
        }
        return engine;
    }

    /** Stands in for System.loadLibrary: the engine is this class, so there is nothing to load. */
    public static void loadLibrary(String name) {
    }

    public static synchronized long nativeInit(float sampleRate, int framesPerBurst, int maxFramesPerSlice,
                                               boolean logcatLogEnabled, int minLogLevel, ReportListener reportListener) {
        long handle = nextHandle++;
        engines.put(handle, new NativeAudioEngine(Math.round(sampleRate), reportListener));
        if (reportListener != null) {
            reportListener.log("Audio engine created: " + Math.round(sampleRate) + " Hz, burst " + framesPerBurst + ", slice " + maxFramesPerSlice);
        }
        return handle;
    }

    public static void nativeSetEventListener(long pointer, EventListener listener) {
        get(pointer).listener = listener;
    }

    public static void nativeStartAudioEngine(long pointer) {
        get(pointer).started = true;
    }

    // ---- Loading and analysis ----

    public static void nativeLoad(long pointer, String[] filePaths, String mixFilePath) {
        NativeAudioEngine e = get(pointer);
        float[][] decoded = new float[filePaths.length][];
        try {
            for (int i = 0; i < filePaths.length; i++) {
                decoded[i] = e.decodeFile(filePaths[i]);
            }
        } catch (IOException ex) {
            e.nonFatal("Could not load stems: " + ex);
            return;
        }
        synchronized (e) {
            e.stopClock();
            e.stems = decoded;
            e.gains = new float[decoded.length];
            java.util.Arrays.fill(e.gains, 1f);
            int frames = 0;
            for (float[] stem : decoded) {
                frames = Math.max(frames, stem.length);
            }
            e.duration = frames / (float) e.sampleRate;
            e.position = 0f;
            e.bpm = 0f;
        }
        e.emit(EventListener::onPlayerLoaded);
        synchronized (e) {
            e.bpm = estimateBpm(e.mixAll(), e.sampleRate);
        }
        e.emit(EventListener::onAnalysisFinished);
    }

    public static void nativeUnload(long pointer) {
        NativeAudioEngine e = get(pointer);
        synchronized (e) {
            e.stopClock();
            e.stems = new float[0][];
            e.gains = new float[0];
            e.duration = 0f;
            e.position = 0f;
            e.bpm = 0f;
        }
        e.emit(EventListener::onPlayerUnloaded);
    }

    public static void nativeLoadMetronomeSound(long pointer, String path) {
        NativeAudioEngine e = get(pointer);
        try {
            e.metronomeClick = e.decodeFile(path);
        } catch (IOException ex) {
            e.nonFatal("Could not load metronome sound: " + ex);
            return;
        }
        e.emit(EventListener::onMetronomeLoaded);
    }

    public static float nativeGetBPM(long pointer) {
        return get(pointer).bpm;
    }

    public static float nativeGetDuration(long pointer) {
        return get(pointer).duration;
    }

    // ---- Transport: a virtual clock driven by the main looper ----

    public static void nativePlay(long pointer) {
        NativeAudioEngine e = get(pointer);
        synchronized (e) {
            if (e.playing || e.stems.length == 0) {
                return;
            }
            if (e.position >= e.duration) {
                e.position = 0f;
            }
            e.playing = true;
            if (e.output == null) {
                e.output = new AudioTrack(AudioManager.STREAM_MUSIC, e.sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT,
                        Math.max(AudioTrack.getMinBufferSize(e.sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT), e.sampleRate / 5 * 2),
                        AudioTrack.MODE_STREAM);
            }
            e.output.play();
            e.lastTick = SystemClock.uptimeMillis();
            e.handler.postDelayed(e.tick, TICK_MS);
        }
        e.emit(EventListener::onPlayerPlayed);
    }

    public static void nativePause(long pointer) {
        NativeAudioEngine e = get(pointer);
        synchronized (e) {
            if (!e.playing) {
                return;
            }
            e.advance();
            e.stopClock();
        }
        e.emit(EventListener::onPlayerPaused);
    }

    /** The position is in seconds of the track, clamped to its length. */
    public static void nativeSeek(long pointer, float position) {
        NativeAudioEngine e = get(pointer);
        float p;
        synchronized (e) {
            e.position = Math.max(0f, Math.min(position, e.duration));
            e.lastTick = SystemClock.uptimeMillis();
            p = e.position;
        }
        e.emit(l -> l.onPlayerDidSeek(p));
    }

    public static float nativeGetPosition(long pointer) {
        NativeAudioEngine e = get(pointer);
        synchronized (e) {
            if (e.playing) {
                e.advance();
            }
            return e.position;
        }
    }

    public static boolean nativeIsPlaying(long pointer) {
        return get(pointer).playing;
    }

    public static void nativeSetRepeat(long pointer, boolean repeat) {
        NativeAudioEngine e = get(pointer);
        e.repeat = repeat;
        e.emit(l -> l.onPlayerRepeatChanged(repeat));
    }

    public static boolean nativeIsRepeat(long pointer) {
        return get(pointer).repeat;
    }

    /** Speed is a ratio of the original tempo (1 = original); 0 or less is refused. */
    public static void nativeSetSpeed(long pointer, float speed) {
        NativeAudioEngine e = get(pointer);
        if (!(speed > 0f)) {
            e.nonFatal("Invalid speed " + speed);
            return;
        }
        synchronized (e) {
            if (e.playing) {
                e.advance();
            }
            e.speed = speed;
        }
        e.emit(l -> l.onPlayerSpeedChanged(speed));
    }

    public static float nativeGetSpeed(long pointer) {
        return get(pointer).speed;
    }

    /** Pitch is a shift in semitones. */
    public static void nativeSetPitch(long pointer, float pitch) {
        NativeAudioEngine e = get(pointer);
        e.pitch = pitch;
        e.emit(l -> l.onPlayerPitchChanged(pitch));
    }

    public static float nativeGetPitch(long pointer) {
        return get(pointer).pitch;
    }

    public static void nativeSetGain(long pointer, float gain, int index) {
        NativeAudioEngine e = get(pointer);
        synchronized (e) {
            if (index < 0 || index >= e.gains.length) {
                e.nonFatal("No stem at index " + index);
                return;
            }
            e.gains[index] = gain;
        }
        e.emit(l -> l.onPlayerGainChanged(gain, index));
    }

    public static float nativeGetGain(long pointer, int index) {
        NativeAudioEngine e = get(pointer);
        synchronized (e) {
            return index >= 0 && index < e.gains.length ? e.gains[index] : 0f;
        }
    }

    /** Moves the clock on to now; while playing, what the time passed holds goes to the output. */
    private void advance() {
        long now = SystemClock.uptimeMillis();
        float from = position;
        position = Math.min(duration, position + (now - lastTick) / 1000f * speed);
        lastTick = now;
        if (playing) {
            render(from, position);
        }
    }

    /**
     * Writes the track's time from..to to the output at the clock's pace: the stems' mix with their gains and,
     * while the metronome is on and the BPM known, its click at each beat of the track (QUARTER), every other
     * beat (HALF) or twice a beat (EIGHTH), at the metronome's gain in dB.
     */
    private void render(float from, float to) {
        int frames = Math.round((to - from) / speed * sampleRate);
        if (output == null || frames <= 0) {
            return;
        }
        double period = 60.0 / bpm * (metronomeSubdivision == 1 ? 2 : metronomeSubdivision == 2 ? 0.5 : 1);
        boolean clicks = metronomeActive && metronomeClick != null && bpm > 0;
        float clickGain = (float) Math.pow(10, metronomeGain / 20);
        byte[] block = new byte[2 * frames];
        for (int j = 0; j < frames; j++) {
            double t = from + (double) j * speed / sampleRate;
            int i = (int) (t * sampleRate);
            float v = 0f;
            for (int s = 0; s < stems.length; s++) {
                v += i < stems[s].length ? stems[s][i] * gains[s] : 0f;
            }
            if (clicks) {
                int k = (int) (t % period / speed * sampleRate);
                v += k < metronomeClick.length ? metronomeClick[k] * clickGain : 0f;
            }
            int pcm = Math.round(Math.max(-1f, Math.min(1f, v)) * 32767f);
            block[2 * j] = (byte) pcm;
            block[2 * j + 1] = (byte) (pcm >> 8);
        }
        output.write(block, 0, block.length, AudioTrack.WRITE_NON_BLOCKING);
    }

    private void stopClock() {
        playing = false;
        handler.removeCallbacks(tick);
        if (output != null) {
            output.pause();
            output.flush();
        }
    }

    private void onTick() {
        boolean ended = false;
        synchronized (this) {
            if (!playing) {
                return;
            }
            advance();
            if (position >= duration) {
                if (repeat) {
                    position = 0f;
                } else {
                    stopClock();
                    ended = true;
                }
            }
            if (playing) {
                handler.postDelayed(tick, TICK_MS);
            }
        }
        if (ended) {
            emit(EventListener::onPlayerReachedEndOFile);
        }
    }

    // ---- Metronome ----

    public static void nativeSetMetronomeActive(long pointer, boolean active) {
        NativeAudioEngine e = get(pointer);
        e.metronomeActive = active;
        e.emit(l -> l.onMetronomeActiveChanged(active));
    }

    public static boolean nativeIsMetronomeActive(long pointer) {
        return get(pointer).metronomeActive;
    }

    public static void nativeSetMetronomeGain(long pointer, float gainDb) {
        NativeAudioEngine e = get(pointer);
        e.metronomeGain = gainDb;
        e.emit(l -> l.onMetronomeGainChanged(gainDb));
    }

    public static float nativeGetMetronomeGain(long pointer) {
        return get(pointer).metronomeGain;
    }

    public static void nativeSetMetronomeSubdivision(long pointer, int subdivision) {
        NativeAudioEngine e = get(pointer);
        MetronomeSubdivision found = null;
        for (MetronomeSubdivision s : MetronomeSubdivision.values()) {
            if (s.getValue() == subdivision) {
                found = s;
            }
        }
        MetronomeSubdivision value = found;
        if (value == null) {
            e.nonFatal("Unknown metronome subdivision " + subdivision);
            return;
        }
        e.metronomeSubdivision = subdivision;
        e.emit(l -> l.onMetronomeSubdivisionChanged(value));
    }

    public static int nativeGetMetronomeSubdivision(long pointer) {
        return get(pointer).metronomeSubdivision;
    }

    // ---- Export ----

    public static void nativeExportMix(long pointer, String path) {
        NativeAudioEngine e = get(pointer);
        e.export(new String[]{path}, null);
    }

    public static void nativeExportMultiTrack(long pointer, ExportTrack[] exportTracks) {
        NativeAudioEngine e = get(pointer);
        String[] paths = new String[exportTracks.length];
        int[][] indexes = new int[exportTracks.length][];
        for (int i = 0; i < exportTracks.length; i++) {
            paths[i] = exportTracks[i].path;
            indexes[i] = exportTracks[i].trackIndexes;
        }
        e.export(paths, indexes);
    }

    public static boolean nativeIsExporting(long pointer) {
        return get(pointer).exporting;
    }

    public static float nativeGetExportProgression(long pointer) {
        return get(pointer).exportProgression;
    }

    public static void nativeCancelExport(long pointer) {
        NativeAudioEngine e = get(pointer);
        if (e.exporting) {
            e.cancelRequested = true;
        }
    }

    /**
     * Renders the mix (indexes null) or, per path, the mix of its stems, with the current gains, speed and
     * pitch, into 16-bit mono files of the format that each path's extension names. Throws IllegalStateException
     * when nothing is loaded, an export already runs, a file cannot be written or its format has no encoder; a
     * cancel deletes the files written.
     */
    private void export(String[] paths, int[][] indexes) {
        float[][] sources;
        synchronized (this) {
            if (exporting) {
                throw new IllegalStateException("An export is already running");
            }
            if (stems.length == 0) {
                throw new IllegalStateException("No track loaded");
            }
            exporting = true;
            cancelRequested = false;
            exportProgression = 0f;
            sources = new float[paths.length][];
            for (int i = 0; i < paths.length; i++) {
                if (indexes != null) {
                    for (int index : indexes[i]) {
                        if (index < 0 || index >= stems.length) {
                            exporting = false;
                            throw new IllegalStateException("No stem at index " + index);
                        }
                    }
                }
                sources[i] = indexes == null ? mixAll() : mix(indexes[i]);
            }
        }
        boolean cancelled = false;
        try {
            for (int i = 0; i < paths.length && !cancelled; i++) {
                float[] rendered = applySpeedAndPitch(sources[i], speed, pitch);
                cancelled = !writeAudio(new File(paths[i]), rendered, i, paths.length);
            }
        } catch (IOException ex) {
            nonFatal("Export failed: " + ex);
            throw new IllegalStateException("Export failed", ex);
        } finally {
            exporting = false;
            cancelRequested = false;
        }
        if (cancelled) {
            for (String path : paths) {
                new File(path).delete();
            }
            emit(EventListener::onExportCancelled);
        } else {
            exportProgression = 1f;
            emit(l -> l.onExportFinished(paths));
        }
    }

    /** The sum of the loaded stems, each scaled by its gain. */
    private float[] mixAll() {
        float[] out = new float[Math.round(duration * sampleRate)];
        for (int s = 0; s < stems.length; s++) {
            float gain = gains[s];
            float[] stem = stems[s];
            if (gain == 0f) {
                continue;
            }
            for (int i = 0; i < out.length && i < stem.length; i++) {
                out[i] += stem[i] * gain;
            }
        }
        return out;
    }

    /** The sum of the given stems, each scaled by its gain. */
    private float[] mix(int[] indexes) {
        float[] out = new float[Math.round(duration * sampleRate)];
        for (int index : indexes) {
            float[] stem = stems[index];
            for (int i = 0; i < out.length && i < stem.length; i++) {
                out[i] += stem[i] * gains[index];
            }
        }
        return out;
    }

    /**
     * Pitch by resampling (rate 2^(semitones/12)), then an overlap-add time stretch so that the
     * length becomes the original length divided by speed.
     */
    static float[] applySpeedAndPitch(float[] in, float speed, float pitch) {
        float ratio = (float) Math.pow(2.0, pitch / 12.0);
        float[] shifted = ratio == 1f ? in : resample(in, ratio);
        float stretch = ratio / speed;
        return stretch == 1f ? shifted : timeStretch(shifted, stretch);
    }

    /** Reads the input at step ratio with linear interpolation. */
    static float[] resample(float[] in, float ratio) {
        int n = (int) (in.length / ratio);
        float[] out = new float[n];
        for (int i = 0; i < n; i++) {
            float x = i * ratio;
            int i0 = (int) x;
            float f = x - i0;
            float a = i0 < in.length ? in[i0] : 0f;
            float b = i0 + 1 < in.length ? in[i0 + 1] : a;
            out[i] = a + (b - a) * f;
        }
        return out;
    }

    /**
     * WSOLA: overlap-add with Hann windows at 50 % output overlap: output length = input length * factor.
     * Each piece is read near its nominal place, shifted by up to seek frames to where it best matches the
     * natural continuation of the piece before it (searched in steps of 2 over every 4th frame), so that
     * tones add in phase instead of cancelling.
     */
    static float[] timeStretch(float[] in, float factor) {
        int window = 2048;
        int hopOut = window / 2;
        int seek = 512;
        int out = Math.round(in.length * factor);
        float[] result = new float[out];
        float[] norm = new float[out];
        int previous = -1;
        for (int start = 0; start < out; start += hopOut) {
            int src = Math.round(start / factor);
            if (previous >= 0) {
                int natural = previous + hopOut;
                int best = src;
                double bestScore = Double.NEGATIVE_INFINITY;
                for (int d = Math.max(-seek, -src); d <= seek; d += 2) {
                    double score = 0;
                    for (int i = 0; i < hopOut; i += 4) {
                        int a = src + d + i, b = natural + i;
                        if (a < in.length && b < in.length) {
                            score += in[a] * in[b];
                        }
                    }
                    if (score > bestScore) {
                        bestScore = score;
                        best = src + d;
                    }
                }
                src = best;
            }
            previous = src;
            for (int i = 0; i < window && start + i < out; i++) {
                float w = (float) (0.5 - 0.5 * Math.cos(2 * Math.PI * i / window));
                float v = src + i < in.length ? in[src + i] : 0f;
                result[start + i] += v * w;
                norm[start + i] += w;
            }
        }
        for (int i = 0; i < out; i++) {
            if (norm[i] > 1e-3f) {
                result[i] /= norm[i];
            }
        }
        return result;
    }

    /**
     * WAV, FLAC or Ogg Opus by the file's extension; other formats (M4A and AAC: no Java encoder is
     * served for them) are refused.
     */
    private boolean writeAudio(File file, float[] samples, final int part, final int parts) throws IOException {
        String name = file.getName().toLowerCase(java.util.Locale.ROOT);
        if (name.endsWith(".wav")) {
            return writeWav(file, samples, sampleRate, part, parts);
        }
        boolean flac = name.endsWith(".flac");
        if (!flac && !name.endsWith(".opus")) {
            throw new IllegalStateException("Unsupported export format: " + file.getName());
        }
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        if (flac) {
            return writeFlac(file, samples, part, parts);
        }
        float[] at48k = sampleRate == OggOpusDecoder.SAMPLE_RATE ? samples
                : resample(samples, sampleRate / (float) OggOpusDecoder.SAMPLE_RATE);
        try (OutputStream os = new BufferedOutputStream(new FileOutputStream(file))) {
            return OggOpusDecoder.encode(at48k, os, new OggOpusDecoder.Progress() {
                @Override
                public boolean update(float done) {
                    exportProgression = (part + done) / parts;
                    return !cancelRequested;
                }
            });
        }
    }

    /** 16-bit mono FLAC at the engine's rate; returns false when a cancel was requested while writing. */
    private boolean writeFlac(File file, float[] samples, int part, int parts) throws IOException {
        FLACEncoder encoder = new FLACEncoder();
        encoder.setStreamConfiguration(new StreamConfiguration(1, StreamConfiguration.DEFAULT_MIN_BLOCK_SIZE,
                StreamConfiguration.DEFAULT_MAX_BLOCK_SIZE, sampleRate, 16));
        FLACFileOutputStream os = new FLACFileOutputStream(file);
        try {
            encoder.setOutputStream(os);
            encoder.openFLACStream();
            for (int i = 0; i < samples.length; ) {
                if (cancelRequested) {
                    return false;
                }
                int[] block = new int[Math.min(StreamConfiguration.DEFAULT_MAX_BLOCK_SIZE, samples.length - i)];
                for (int k = 0; k < block.length; k++) {
                    block[k] = Math.round(Math.max(-1f, Math.min(1f, samples[i + k])) * 32767f);
                }
                encoder.addSamples(block, block.length);
                encoder.encodeSamples(encoder.fullBlockSamplesAvailableToEncode(), false);
                i += block.length;
                exportProgression = (part + i / (float) samples.length) / parts;
            }
            encoder.encodeSamples(encoder.samplesAvailableToEncode(), true);
        } finally {
            os.close();
        }
        return !cancelRequested;
    }

    /** Returns false when a cancel was requested while writing. */
    private boolean writeWav(File file, float[] samples, int rate, int part, int parts) throws IOException {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream os = new BufferedOutputStream(new FileOutputStream(file))) {
            writeWavHeader(os, samples.length, rate);
            byte[] block = new byte[8192];
            for (int i = 0; i < samples.length; ) {
                if (cancelRequested) {
                    return false;
                }
                int n = Math.min(block.length / 2, samples.length - i);
                for (int k = 0; k < n; k++) {
                    int v = Math.round(Math.max(-1f, Math.min(1f, samples[i + k])) * 32767f);
                    block[2 * k] = (byte) v;
                    block[2 * k + 1] = (byte) (v >> 8);
                }
                os.write(block, 0, 2 * n);
                i += n;
                exportProgression = (part + i / (float) samples.length) / parts;
            }
        }
        return !cancelRequested;
    }

    static void writeWavHeader(OutputStream os, int frames, int rate) throws IOException {
        ByteBuffer b = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        b.put(new byte[]{'R', 'I', 'F', 'F'}).putInt(36 + frames * 2).put(new byte[]{'W', 'A', 'V', 'E'});
        b.put(new byte[]{'f', 'm', 't', ' '}).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put(new byte[]{'d', 'a', 't', 'a'}).putInt(frames * 2);
        os.write(b.array());
    }

    // ---- Decoding ----

    /** Ogg Opus (by its "OggS" start) or PCM WAV ("RIFF"), as mono at the engine's rate. */
    float[] decodeFile(String path) throws IOException {
        byte[] bytes = Files.readAllBytes(new File(path).toPath());
        if (bytes.length >= 4 && bytes[0] == 'O' && bytes[1] == 'g' && bytes[2] == 'g' && bytes[3] == 'S') {
            return toRate(OggOpusDecoder.decode(bytes), OggOpusDecoder.SAMPLE_RATE);
        }
        if (bytes.length >= 12 && bytes[0] == 'R' && bytes[1] == 'I' && bytes[2] == 'F' && bytes[3] == 'F') {
            return decodeWav(bytes);
        }
        throw new IOException("Unsupported audio format: " + path);
    }

    private float[] decodeWav(byte[] bytes) throws IOException {
        ByteBuffer b = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        int channels = 0, rate = 0, bits = 0, format = 0;
        int pos = 12;
        while (pos + 8 <= bytes.length) {
            String id = new String(bytes, pos, 4, "US-ASCII");
            int size = b.getInt(pos + 4);
            int body = pos + 8;
            if (id.equals("fmt ")) {
                format = b.getShort(body) & 0xFFFF;
                channels = b.getShort(body + 2);
                rate = b.getInt(body + 4);
                bits = b.getShort(body + 14);
            } else if (id.equals("data")) {
                if (channels <= 0 || !((format == 1 && bits == 16) || (format == 3 && bits == 32))) {
                    throw new IOException("Unsupported WAV encoding " + format + "/" + bits);
                }
                int bytesPerFrame = channels * bits / 8;
                int frames = Math.min(size, bytes.length - body) / bytesPerFrame;
                float[] out = new float[frames];
                for (int i = 0; i < frames; i++) {
                    float sum = 0f;
                    for (int c = 0; c < channels; c++) {
                        int at = body + i * bytesPerFrame + c * bits / 8;
                        sum += bits == 16 ? b.getShort(at) / 32768f : b.getFloat(at);
                    }
                    out[i] = sum / channels;
                }
                return toRate(out, rate);
            }
            pos = body + size + (size & 1);
        }
        throw new IOException("WAV without data");
    }

    private float[] toRate(float[] samples, int rate) {
        return rate == sampleRate ? samples : resample(samples, rate / (float) sampleRate);
    }

    // ---- BPM ----

    /**
     * Onset-strength autocorrelation. The onset strength is the spectral flux per 512-frame hop (the rise of
     * the log magnitudes over the bins of a 1024-frame Hann window, each octave of bins weighing the same, so
     * that a kick counts as much as a broadband hit), so that steady tones add nothing;
     * its local mean is removed and it is smoothed over three hops. Its autocorrelation over the lags of
     * 60 to 200 BPM, weighted by a one-octave log-normal preference around 120 BPM (so that a beat is not
     * taken for its half or double), gives the tempo. 0 when the audio is too short or has no onsets: steady tones
     * leave a flux with no beat, whose autocorrelation at the best lag is under 0.15 of the flux energy (a beat's is
     * above 0.25).
     */
    static float estimateBpm(float[] mix, int rate) {
        int frame = 1024;
        int hop = 512;
        int hops = mix.length < frame ? 0 : (mix.length - frame) / hop + 1;
        if (hops < 16) {
            return 0f;
        }
        float[] flux = new float[hops];
        double[] re = new double[frame];
        double[] im = new double[frame];
        float[] previous = new float[frame / 2];
        double[] cos = new double[frame / 2];
        double[] sin = new double[frame / 2];
        for (int k = 0; k < frame / 2; k++) {
            cos[k] = Math.cos(2 * Math.PI * k / frame);
            sin[k] = -Math.sin(2 * Math.PI * k / frame);
        }
        for (int h = 0; h < hops; h++) {
            for (int i = 0; i < frame; i++) {
                re[i] = mix[h * hop + i] * (0.5 - 0.5 * Math.cos(2 * Math.PI * i / frame));
                im[i] = 0;
            }
            fft(re, im, cos, sin);
            float sum = 0f;
            for (int k = 1; k < frame / 2; k++) {
                float magnitude = (float) Math.log1p(Math.hypot(re[k], im[k]));
                sum += Math.max(0f, magnitude - previous[k]) / Integer.highestOneBit(k);
                previous[k] = magnitude;
            }
            flux[h] = h == 0 ? 0f : sum;
        }
        float hopsPerSecond = rate / (float) hop;
        int half = Math.max(1, Math.round(hopsPerSecond / 8));
        float[] onset = new float[hops];
        for (int h = 0; h < hops; h++) {
            float mean = 0f;
            int from = Math.max(0, h - half), to = Math.min(hops - 1, h + half);
            for (int i = from; i <= to; i++) {
                mean += flux[i];
            }
            float center = (flux[Math.max(0, h - 1)] + 2 * flux[h] + flux[Math.min(hops - 1, h + 1)]) / 4;
            onset[h] = Math.max(0f, center - mean / (to - from + 1));
        }
        int minLag = Math.max(1, (int) Math.floor(hopsPerSecond * 60f / 200f));
        int maxLag = Math.min(hops - 1, (int) Math.ceil(hopsPerSecond * 60f / 60f));
        int bestLag = -1;
        double best = 0;
        double[] scores = new double[maxLag + 2];
        for (int lag = minLag - 1; lag <= maxLag + 1 && lag < hops; lag++) {
            double sum = 0;
            for (int i = lag; i < hops; i++) {
                sum += onset[i] * onset[i - lag];
            }
            scores[lag] = sum / (hops - lag);
            double octaves = Math.log(hopsPerSecond * 60.0 / lag / 120.0) / Math.log(2);
            double weighted = scores[lag] * Math.exp(-0.5 * octaves * octaves);
            if (lag >= minLag && lag <= maxLag && weighted > best) {
                best = weighted;
                bestLag = lag;
            }
        }
        double energy = 0;
        for (float f : flux) {
            energy += f * f;
        }
        if (bestLag < 0 || scores[bestLag] < 0.15 * energy / hops) {
            return 0f;
        }
        // Parabolic interpolation around the peak for a fractional lag.
        double lag = bestLag;
        double a = scores[bestLag - 1], b = scores[bestLag], c = scores[bestLag + 1];
        double d = a - 2 * b + c;
        if (d < 0) {
            lag += 0.5 * (a - c) / d;
        }
        return (float) (60.0 * hopsPerSecond / lag);
    }

    /** In-place radix-2 FFT; the length is a power of two, cos and sin hold e^(-2 pi i k / length) for k below half of it. */
    private static void fft(double[] re, double[] im, double[] cos, double[] sin) {
        int n = re.length;
        for (int i = 1, j = 0; i < n; i++) {
            int bit = n >> 1;
            for (; (j & bit) != 0; bit >>= 1) {
                j ^= bit;
            }
            j ^= bit;
            if (i < j) {
                double t = re[i]; re[i] = re[j]; re[j] = t;
                t = im[i]; im[i] = im[j]; im[j] = t;
            }
        }
        for (int len = 2; len <= n; len <<= 1) {
            for (int i = 0; i < n; i += len) {
                for (int k = 0; k < len / 2; k++) {
                    double wr = cos[k * (n / len)], wi = sin[k * (n / len)];
                    int p = i + k, q = i + k + len / 2;
                    double xr = re[q] * wr - im[q] * wi, xi = re[q] * wi + im[q] * wr;
                    re[q] = re[p] - xr;
                    im[q] = im[p] - xi;
                    re[p] += xr;
                    im[p] += xi;
                }
            }
        }
    }

    // ---- Recorder ----

    public static void nativePrepareRecorder(long pointer, String path, int waveformFrameRate) {
        NativeAudioEngine e = get(pointer);
        nativeResetRecorder(pointer);
        e.recordPath = path;
        e.waveformFrameRate = waveformFrameRate;
        int size = Math.max(AudioRecord.getMinBufferSize(e.sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), e.sampleRate / 10 * 2);
        e.audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, e.sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
    }

    public static void nativeStartRecorder(long pointer) {
        final NativeAudioEngine e = get(pointer);
        final AudioRecord record = e.audioRecord;
        if (record == null || e.recordThread != null) {
            e.nonFatal("Recorder is not prepared");
            return;
        }
        record.startRecording();
        e.recordThread = new Thread(new Runnable() {
            @Override
            public void run() {
                e.captureLoop(record);
            }
        }, "native_recorder");
        e.recordThread.start();
    }

    /** Reads 10 ms blocks at the pace of real time and keeps one peak per waveform frame. */
    private void captureLoop(AudioRecord record) {
        int block = sampleRate / 100;
        int framePeriod = Math.max(1, sampleRate / Math.max(1, waveformFrameRate));
        short[] buffer = new short[block];
        long startNanos = System.nanoTime();
        float peak = 0f;
        int inFrame = 0;
        while (audioRecord == record && record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            long due = startNanos + (long) recorded.size * 1_000_000_000L / sampleRate;
            long wait = due - System.nanoTime();
            if (wait > 0) {
                try {
                    Thread.sleep(wait / 1_000_000L, (int) (wait % 1_000_000L));
                } catch (InterruptedException ex) {
                    return;
                }
                continue;
            }
            int n = record.read(buffer, 0, block);
            if (n <= 0) {
                n = block;
                java.util.Arrays.fill(buffer, (short) 0);
            }
            synchronized (this) {
                for (int i = 0; i < n; i++) {
                    float v = buffer[i] / 32768f;
                    recorded.add(v);
                    peak = Math.max(peak, Math.abs(v));
                    if (++inFrame == framePeriod) {
                        waveform.add(peak);
                        peak = 0f;
                        inFrame = 0;
                    }
                }
            }
        }
    }

    public static String nativeStopRecorder(long pointer) {
        NativeAudioEngine e = get(pointer);
        AudioRecord record = e.audioRecord;
        Thread thread = e.recordThread;
        if (record != null && record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            record.stop();
        }
        if (thread != null) {
            try {
                thread.join();
            } catch (InterruptedException ex) {
                Thread.currentThread().interrupt();
            }
        }
        e.recordThread = null;
        if (record != null) {
            record.release();
        }
        e.audioRecord = null;
        if (e.recordPath == null) {
            e.nonFatal("Recorder stopped before being prepared");
            return "";
        }
        float[] samples;
        synchronized (e) {
            samples = e.recorded.toArray();
        }
        try {
            e.writeWav(new File(e.recordPath), samples, e.sampleRate, 0, 1);
        } catch (IOException ex) {
            e.nonFatal("Could not write the recording: " + ex);
        }
        return e.recordPath;
    }

    public static void nativeResetRecorder(long pointer) {
        NativeAudioEngine e = get(pointer);
        if (e.audioRecord != null) {
            nativeStopRecorder(pointer);
        }
        synchronized (e) {
            e.recorded.size = 0;
            e.waveform.size = 0;
        }
        e.recordPath = null;
    }

    public static float nativeGetRecorderCurrentTime(long pointer) {
        NativeAudioEngine e = get(pointer);
        synchronized (e) {
            return e.recorded.size / (float) e.sampleRate;
        }
    }

    /** The peaks so far as native-order floats, or null before any frame is complete. */
    public static ByteBuffer nativeGetRecorderWaveform(long pointer) {
        NativeAudioEngine e = get(pointer);
        synchronized (e) {
            if (e.waveform.size == 0) {
                return null;
            }
            ByteBuffer b = ByteBuffer.allocateDirect(e.waveform.size * 4).order(ByteOrder.nativeOrder());
            for (int i = 0; i < e.waveform.size; i++) {
                b.putFloat(e.waveform.data[i]);
            }
            b.rewind();
            return b;
        }
    }

    public static int nativeGetRecorderWaveformSize(long pointer) {
        NativeAudioEngine e = get(pointer);
        synchronized (e) {
            return e.waveform.size;
        }
    }

    // ---- Hash ----

    /** SHA-256 of the file's bytes, as lower-case hex. */
    public static String nativeComputeAudioFileHash(String path) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(Files.readAllBytes(new File(path).toPath()));
            StringBuilder sb = new StringBuilder();
            for (byte x : hash) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (IOException | NoSuchAlgorithmException ex) {
            throw new IllegalStateException("Cannot hash " + path, ex);
        }
    }

    /** Tells the event listener, if one is set. */
    private void emit(java.util.function.Consumer<EventListener> event) {
        EventListener l = listener;
        if (l != null) {
            event.accept(l);
        }
    }

    private void nonFatal(String message) {
        if (report != null) {
            report.sendNonFatal(message);
        }
    }
}
