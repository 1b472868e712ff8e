package unnamed

import android.content.Intent
import com.ralvalor.stems.application.StemzApplication
import com.ralvalor.stems.audio_record_player.AudioRecordPlayerService
import java.io.File

/**
 * The audio record player: records through the session's engine on its own thread while
 * AudioRecordPlayerService runs in the foreground, then holds the recorded file until it is
 * dropped. Status goes Idle -> Recording -> Recorded -> Idle; listeners hear each change on the
 * main handler.
 */
class AppStateHolder(
    val session: Session,
    @JvmField val context: StemzApplication,
    val navigator: NavigationCoordinator,
    actionDispatcher: ActionDispatcher,
    @JvmField val dispatcher: LinkedNode,
    val mainHandler: HandlerHolder,
) {
    @JvmField
    val listeners = ArrayList<RecorderListener>()

    @JvmField
    @Volatile
    var status: RecorderStatus = IdleStatus

    @JvmField
    @Volatile
    var startRequested = false

    val engine get() = session.engine

    init {
        val hook = ActionCallback(0, this)
        if (!actionDispatcher.handlers.contains(hook)) {
            actionDispatcher.handlers.add(hook)
        }
    }

    /** Starts a recording when idle; in any other status it only reports the status again. */
    fun start() {
        if (status == IdleStatus && !startRequested) {
            startRequested = true
            dispatcher.post(StartRecordingTask(this))
        } else {
            notifyStatus()
        }
    }

    /**
     * While recording: stops the engine's recorder and the service, and keeps the file. While a
     * recording is held: drops it and goes back to idle.
     */
    fun stop() {
        when (status) {
            is RecordingStatus -> {
                val path = engine.stopRecorder()
                val buffer = engine.getRecorderWaveform()
                val waveform = ArrayList<Float>()
                while (buffer != null && buffer.hasRemaining()) {
                    waveform.add(buffer.get())
                }
                context.stopService(Intent(context, AudioRecordPlayerService::class.java))
                status = RecordedStatus(File(path).toURI().toString(), waveform, path)
                notifyListeners { it.onRecordingStopped() }
            }
            is RecordedStatus -> {
                engine.resetRecorder()
                status = IdleStatus
                notifyListeners { it.onStateChanged() }
            }
            else -> Unit
        }
    }

    /** Stops a running recording first, then drops the held recording and deletes its file; idle, it does what stop does. */
    fun discard() {
        if (status is RecordingStatus) stop()
        val held = status
        stop()
        if (held is RecordedStatus) {
            File(held.path).delete()
        }
    }

    /** The waveform so far, one segment per peak. */
    fun segments(): List<Segment> {
        val buffer = engine.getRecorderWaveform() ?: return emptyList()
        val result = ArrayList<Segment>(buffer.remaining())
        while (buffer.hasRemaining()) {
            result.add(Segment(buffer.get()))
        }
        return result
    }

    fun notifyStatus() = notifyListeners { it.onStateChanged() }

    fun notifyListeners(event: (RecorderListener) -> Unit) {
        mainHandler.post {
            val current = status
            for (listener in ArrayList(listeners)) {
                listener.onStatusChanged(current)
                event(listener)
            }
        }
    }
}

/** The recorder's status: [IdleStatus], [RecordingStatus] or [RecordedStatus]. */
sealed class RecorderStatus

object IdleStatus : RecorderStatus()

data class RecordingStatus(val path: String) : RecorderStatus()

/** A finished recording: its file URI, its waveform peaks and its path. */
data class RecordedStatus(@JvmField val uri: String, @JvmField val waveform: List<Float>, val path: String) : RecorderStatus()

/** One waveform bar: the peak amplitude of one waveform frame. */
data class Segment(val peak: Float)

/**
 * A recorder listener: [next] gets every new status; subclasses also override the events.
 */
open class RecorderListener(private val next: (RecorderStatus) -> Unit = {}) {
    open fun onStatusChanged(status: RecorderStatus) = next(status)
    open fun onRecordingStarted() {}
    open fun onRecordingStopped() {}
    open fun onTimerUpdated() {}
    open fun onStateChanged() {}
    open fun onError(message: String) {}
}

/**
 * Runs on the recorder's thread: prepares a new file under filesDir/records, starts the engine's
 * recorder and the foreground service. A failure leaves the recorder idle and reports the error.
 */
class StartRecordingTask(private val recorder: AppStateHolder) : Runnable {
    override fun run() {
        val context = recorder.context
        var started = false
        try {
            val dir = File(context.filesDir, "records").apply { mkdirs() }
            val file = File(dir, "record_${System.currentTimeMillis()}.wav")
            recorder.engine.prepareRecorder(file.absolutePath)
            recorder.engine.startRecorder()
            started = true
            context.startForegroundService(Intent(context, AudioRecordPlayerService::class.java))
            recorder.status = RecordingStatus(file.absolutePath)
            recorder.notifyListeners { it.onRecordingStarted() }
        } catch (e: RuntimeException) {
            if (started) {
                recorder.engine.stopRecorder()
                recorder.engine.resetRecorder()
            }
            recorder.status = IdleStatus
            recorder.notifyListeners { it.onError(e.toString()) }
        } finally {
            recorder.startRequested = false
        }
    }
}
