/*
 * Wraps a native audio engine for multi-track playback, metronome, recording and export behind one
 * Kotlin object that holds the engine's handle in nativePointer. init2 creates that handle once,
 * using the output sample rate and burst size kept in the shared AudioConfig.instance. Every other
 * public method except computeAudioFileHash first runs checkInitialised. It then passes
 * nativePointer and its own arguments to a private native* helper, which calls NativeAudioEngine.
 * The native library is loaded when the class is initialised, so callers only need to call init2
 * before using the rest.
 */
package com.ralvalor.sdk.android.audioengine.stemz.internal

import android.content.Context
import android.media.AudioManager
import com.ralvalor.sdk.android.audioengine.stemz.StemzAudioEngine.EventListener
import com.ralvalor.sdk.android.audioengine.stemz.StemzAudioEngine.ExportTrack
import com.ralvalor.sdk.android.audioengine.stemz.StemzAudioEngine.MetronomeSubdivision
import com.ralvalor.sdk.android.audioengine.stemz.StemzAudioEngine.ReportListener
import com.ralvalor.stems.application.StemzApplication
import java.nio.ByteBuffer
import java.nio.ByteOrder
import unnamed.AudioConfig
import unnamed.DebugLog
import unnamed.DelegatingListener
import unnamed.WriterContext

@Suppress("UnusedPrivateMember", "KotlinJniMissingFunction")
class StemzAudioEngineImpl {

    companion object {
        /**
         * Runs once, when the class is initialised, so the native library is in place before any
         * instance makes a native call.
         */
        init {
            NativeAudioEngine.loadLibrary("stemz-audio-engine")
        }
    }

    @JvmField
    var nativePointer: Long = 0

    /**
     * Read from the native engine on every access; nothing is cached on the Kotlin side.
     */
    val bpm: Float
        get(): Float {
            checkInitialised()
            return nativeGetBPM(nativePointer)
        }

    /**
     * Creates the native engine only while nativePointer is 0; a second call just logs a warning
     * and keeps the first engine. The native log level is the ordinal of debugConfig.logLevel, and
     * audioService is handed to native code as its report listener.
     */
    fun init2(
        application: StemzApplication,
        debugConfig: WriterContext,
        audioService: ReportListener
    ) {
        val ctx = application.applicationContext
        if (nativePointer == 0L) {
            // AudioConfig is built and stored only when no shared instance exists yet; later
            // engines reuse its sample rate and burst size instead of querying AudioManager again.
            if (AudioConfig.instance == null) {
                val audioConfig = AudioConfig(1, 0.toByte())
                // Set default values
                audioConfig.sampleRate = 48000
                audioConfig.framesPerBurst = 480
                val mAudioMgr = ctx.getSystemService(Context.AUDIO_SERVICE) as AudioManager

                // getProperty returns a String or null, and null leaves the 48000 Hz and 480-frame
                // defaults in place; toInt throws NumberFormatException if the property is not an
                // integer.
                val sampleRate = mAudioMgr.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE)
                sampleRate?.let {
                    audioConfig.sampleRate = sampleRate.toInt()
                }

                val framesPerBurst = mAudioMgr.getProperty(AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER)
                framesPerBurst?.let {
                    audioConfig.framesPerBurst = framesPerBurst.toInt()
                }

                AudioConfig.instance = audioConfig
            }
            val audioConfig = AudioConfig.instance
            if (audioConfig != null) {
                val sampleRate = audioConfig.sampleRate.toFloat()
                val audioConfig2 = AudioConfig.instance
                if (audioConfig2 != null) {
                    // The burst size is capped at 512 frames, so a 480-frame burst stays 480 and a
                    // 1024-frame burst becomes 512. Because maxFrames never exceeds 512, Math.max
                    // always yields 2048 for the slice size, and logcat logging is always passed
                    // as false.
                    val maxFrames = Math.min(512, audioConfig2.framesPerBurst)
                    nativePointer = nativeInit(
                        sampleRate, maxFrames, Math.max(2048, maxFrames),
                        false,
                        debugConfig.logLevel.ordinal, audioService
                    )
                } else {
                    DebugLog.warn("Singleton has not been initialized. Use init(Context) to initialize it at least the first time.")
                }
            } else {
                DebugLog.warn("Singleton has not been initialized. Use init(Context) to initialize it at least the first time.")
            }
        } else {
            DebugLog.warn("StemzAudioEngine is already initialised. Call initAudioEngine only once.")
        }
    }

    fun getDuration(): Float {
        checkInitialised()
        return nativeGetDuration(nativePointer)
    }

    fun getExportProgression(): Float {
        checkInitialised()
        return nativeGetExportProgression(nativePointer)
    }

    fun getGain(trackId: Int): Float {
        checkInitialised()
        return nativeGetGain(nativePointer, trackId)
    }

    fun getMetronomeGain(): Float {
        checkInitialised()
        return nativeGetMetronomeGain(nativePointer)
    }

    /**
     * Returns the enum entry whose value equals the native integer; first throws
     * NoSuchElementException if no entry matches.
     */
    fun getMetronomeSubdivision(): MetronomeSubdivision {
        checkInitialised()
        val subdivision = nativeGetMetronomeSubdivision(nativePointer)
        return MetronomeSubdivision.values().first { it.value == subdivision }
    }

    fun getPitch(): Float {
        checkInitialised()
        return nativeGetPitch(nativePointer)
    }

    fun getPosition(): Float {
        checkInitialised()
        return nativeGetPosition(nativePointer)
    }

    fun getRecorderCurrentTime(): Float {
        checkInitialised()
        return nativeGetRecorderCurrentTime(nativePointer)
    }

    /**
     * The buffer from native code may be null, and null is returned as is. Otherwise it is
     * switched to the device's byte order, because ByteBuffer defaults to big-endian, and is then
     * viewed as floats at four bytes each, so a 400-byte buffer gives 100 floats.
     */
    fun getRecorderWaveform(): java.nio.FloatBuffer? {
        checkInitialised()
        val floatByteBuffer = nativeGetRecorderWaveform(nativePointer)
        return floatByteBuffer?.order(ByteOrder.nativeOrder())?.asFloatBuffer()
    }

    fun getRecorderWaveformSize(): Int {
        checkInitialised()
        return nativeGetRecorderWaveformSize(nativePointer)
    }

    fun getSpeed(): Float {
        checkInitialised()
        return nativeGetSpeed(nativePointer)
    }

    fun isExporting(): Boolean {
        checkInitialised()
        return nativeIsExporting(nativePointer)
    }

    fun isMetronomeActive(): Boolean {
        checkInitialised()
        return nativeIsMetronomeActive(nativePointer)
    }

    fun isPlaying(): Boolean {
        checkInitialised()
        return nativeIsPlaying(nativePointer)
    }

    fun isRepeat(): Boolean {
        checkInitialised()
        return nativeIsRepeat(nativePointer)
    }

    /**
     * The mix file path argument of nativeLoad is always null here, so only the stem paths reach
     * native code.
     */
    fun load(filePaths: Array<String>) {
        checkInitialised()
        nativeLoad(nativePointer, filePaths, null)
    }

    fun loadMetronomeSound(path: String) {
        checkInitialised()
        nativeLoadMetronomeSound(nativePointer, path)
    }

    fun pause() {
        checkInitialised()
        nativePause(nativePointer)
    }

    fun play() {
        checkInitialised()
        nativePlay(nativePointer)
    }

    /**
     * The waveform frame rate handed to the native recorder is fixed at 24.
     */
    fun prepareRecorder(path: String) {
        checkInitialised()
        nativePrepareRecorder(nativePointer, path, 24)
    }

    fun resetRecorder() {
        checkInitialised()
        nativeResetRecorder(nativePointer)
    }

    fun seek(percentage: Float) {
        checkInitialised()
        nativeSeek(nativePointer, percentage)
    }

    /**
     * nativeSetEventListener takes an EventListener, so the DelegatingListener is passed to it as
     * one; null is forwarded unchanged.
     */
    fun setEventListener(listener: DelegatingListener?) {
        checkInitialised()
        nativeSetEventListener(nativePointer, listener)
    }

    fun setGain(gain: Float, trackId: Int) {
        checkInitialised()
        nativeSetGain(nativePointer, gain, trackId)
    }

    fun setMetronomeActive(active: Boolean) {
        checkInitialised()
        nativeSetMetronomeActive(nativePointer, active)
    }

    fun setMetronomeGain(gainDB: Float) {
        checkInitialised()
        nativeSetMetronomeGain(nativePointer, gainDB)
    }

    /**
     * Sends the enum's ordinal, its position in declaration order, as the native subdivision
     * value.
     */
    fun setMetronomeSubdivision(subdivision: MetronomeSubdivision) {
        checkInitialised()
        nativeSetMetronomeSubdivision(nativePointer, subdivision.ordinal)
    }

    fun setPitch(pitch: Float) {
        checkInitialised()
        nativeSetPitch(nativePointer, pitch)
    }

    fun setRepeat(repeat: Boolean) {
        checkInitialised()
        nativeSetRepeat(nativePointer, repeat)
    }

    fun setSpeed(speed: Float) {
        checkInitialised()
        nativeSetSpeed(nativePointer, speed)
    }

    fun startAudioEngine() {
        checkInitialised()
        nativeStartAudioEngine(nativePointer)
    }

    fun startRecorder() {
        checkInitialised()
        nativeStartRecorder(nativePointer)
    }

    /**
     * Returns the string that the native recorder produces when recording stops.
     */
    fun stopRecorder(): String {
        checkInitialised()
        return nativeStopRecorder(nativePointer)
    }

    fun unload() {
        checkInitialised()
        nativeUnload(nativePointer)
    }

    fun cancelExport() {
        checkInitialised()
        return nativeCancelExport(nativePointer)
    }

    /**
     * Needs no engine, because it neither checks nor passes nativePointer, so it can run before
     * init2.
     */
    fun computeAudioFileHash(path: String): String {
        return nativeComputeAudioFileHash(path)
    }

    /**
     * Only logs a warning when nativePointer is 0 and does not throw, so the calling method goes
     * on to pass 0 to native code.
     */
    fun checkInitialised() {
        if (nativePointer == 0L) {
            DebugLog.warn("StemzAudioEngine is not initialised, call initAudioEngine before use.")
        }
    }

    fun exportMix(outFilePath: String) {
        checkInitialised()
        nativeExportMix(nativePointer, outFilePath)
    }

    fun exportMultiTrack(exportTracks: Array<ExportTrack>) {
        checkInitialised()
        return nativeExportMultiTrack(nativePointer, exportTracks)
    }

    /**
     * Each private native* helper forwards its arguments unchanged to the NativeAudioEngine method
     * of the same name.
     */
    private fun nativeCancelExport(pointer: Long) = NativeAudioEngine.nativeCancelExport(pointer)
    private fun nativeComputeAudioFileHash(path: String): String = NativeAudioEngine.nativeComputeAudioFileHash(path)
    private fun nativeExportMix(pointer: Long, path: String) = NativeAudioEngine.nativeExportMix(pointer, path)
    private fun nativeExportMultiTrack(pointer: Long, exportTracks: Array<ExportTrack>) = NativeAudioEngine.nativeExportMultiTrack(pointer, exportTracks)
    private fun nativeGetBPM(pointer: Long): Float = NativeAudioEngine.nativeGetBPM(pointer)
    private fun nativeGetDuration(pointer: Long): Float = NativeAudioEngine.nativeGetDuration(pointer)
    private fun nativeGetExportProgression(pointer: Long): Float = NativeAudioEngine.nativeGetExportProgression(pointer)
    private fun nativeGetGain(pointer: Long, index: Int): Float = NativeAudioEngine.nativeGetGain(pointer, index)
    private fun nativeGetMetronomeGain(pointer: Long): Float = NativeAudioEngine.nativeGetMetronomeGain(pointer)
    private fun nativeGetMetronomeSubdivision(pointer: Long): Int = NativeAudioEngine.nativeGetMetronomeSubdivision(pointer)
    private fun nativeGetPitch(pointer: Long): Float = NativeAudioEngine.nativeGetPitch(pointer)
    private fun nativeGetPosition(pointer: Long): Float = NativeAudioEngine.nativeGetPosition(pointer)
    private fun nativeGetRecorderCurrentTime(pointer: Long): Float = NativeAudioEngine.nativeGetRecorderCurrentTime(pointer)
    private fun nativeGetRecorderWaveform(pointer: Long): ByteBuffer? = NativeAudioEngine.nativeGetRecorderWaveform(pointer)
    private fun nativeGetRecorderWaveformSize(pointer: Long): Int = NativeAudioEngine.nativeGetRecorderWaveformSize(pointer)
    private fun nativeGetSpeed(pointer: Long): Float = NativeAudioEngine.nativeGetSpeed(pointer)
    /**
     * Receives the capped burst size and 2048 from init2; the returned Long is stored as
     * nativePointer and is passed to every later native call on this engine.
     */
    private fun nativeInit(
        sampleRate: Float,
        requestedFramesPerBurst: Int,
        maxFramesPerSlice: Int,
        logcatLogEnabled: Boolean,
        minLogLevel: Int,
        reportListener: ReportListener
    ): Long = NativeAudioEngine.nativeInit(sampleRate, requestedFramesPerBurst, maxFramesPerSlice, logcatLogEnabled, minLogLevel, reportListener)

    private fun nativeIsExporting(pointer: Long): Boolean = NativeAudioEngine.nativeIsExporting(pointer)
    private fun nativeIsMetronomeActive(pointer: Long): Boolean = NativeAudioEngine.nativeIsMetronomeActive(pointer)
    private fun nativeIsPlaying(pointer: Long): Boolean = NativeAudioEngine.nativeIsPlaying(pointer)
    private fun nativeIsRepeat(pointer: Long): Boolean = NativeAudioEngine.nativeIsRepeat(pointer)
    private fun nativeLoad(pointer: Long, filePaths: Array<String>, mixFilePath: String?) = NativeAudioEngine.nativeLoad(pointer, filePaths, mixFilePath)
    private fun nativeLoadMetronomeSound(pointer: Long, path: String) = NativeAudioEngine.nativeLoadMetronomeSound(pointer, path)
    private fun nativePause(pointer: Long) = NativeAudioEngine.nativePause(pointer)
    private fun nativePlay(pointer: Long) = NativeAudioEngine.nativePlay(pointer)
    private fun nativePrepareRecorder(pointer: Long, path: String, waveformFrameRate: Int) = NativeAudioEngine.nativePrepareRecorder(pointer, path, waveformFrameRate)
    private fun nativeResetRecorder(pointer: Long) = NativeAudioEngine.nativeResetRecorder(pointer)
    private fun nativeSeek(pointer: Long, position: Float) = NativeAudioEngine.nativeSeek(pointer, position)
    private fun nativeSetEventListener(pointer: Long, listener: EventListener?) = NativeAudioEngine.nativeSetEventListener(pointer, listener)
    private fun nativeSetGain(pointer: Long, gain: Float, index: Int) = NativeAudioEngine.nativeSetGain(pointer, gain, index)
    private fun nativeSetMetronomeActive(pointer: Long, active: Boolean) = NativeAudioEngine.nativeSetMetronomeActive(pointer, active)
    private fun nativeSetMetronomeGain(pointer: Long, gain: Float) = NativeAudioEngine.nativeSetMetronomeGain(pointer, gain)
    private fun nativeSetMetronomeSubdivision(pointer: Long, subdivision: Int) = NativeAudioEngine.nativeSetMetronomeSubdivision(pointer, subdivision)
    private fun nativeSetPitch(pointer: Long, pitch: Float) = NativeAudioEngine.nativeSetPitch(pointer, pitch)
    private fun nativeSetRepeat(pointer: Long, repeat: Boolean) = NativeAudioEngine.nativeSetRepeat(pointer, repeat)
    private fun nativeSetSpeed(pointer: Long, speed: Float) = NativeAudioEngine.nativeSetSpeed(pointer, speed)
    private fun nativeStartAudioEngine(pointer: Long) = NativeAudioEngine.nativeStartAudioEngine(pointer)
    private fun nativeStartRecorder(pointer: Long) = NativeAudioEngine.nativeStartRecorder(pointer)
    private fun nativeStopRecorder(pointer: Long): String = NativeAudioEngine.nativeStopRecorder(pointer)
    private fun nativeUnload(pointer: Long) = NativeAudioEngine.nativeUnload(pointer)
}
