package unnamed

import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.IOException

/** Load state of the engine's metronome sound. */
enum class LoadState { IDLE, LOADING, LOADED }

/**
 * The engine's metronome sound. LoadTask (kind 0) loads it into the engine; the session's
 * metronome-loaded event (PlayerStateRunnable kind 2, session subscriber kind 0) sets LOADED and
 * tells the observers.
 */
class LoadObserverHolder(@JvmField val session: Session) {
    @JvmField var state = LoadState.IDLE
    @JvmField val observers = ArrayList<LoadStateObserver>()
    @JvmField val scheduler = Handler(Looper.getMainLooper())

    val loadState: LoadState get() = state
    val listeners: ArrayList<LoadStateObserver> get() = observers

    init {
        session.subscribers.add(ActionCallback(0, this))
    }
}

/** Tells a screen's view model that the metronome load state changed. */
class LoadStateObserver(@JvmField val target: Any) {
    fun onLoaded() {
        when (target) {
            is StemMixerViewModel -> target.refreshState()
        }
    }
}

/** Kind 0: copies the metronome click asset to the cache and loads it into the engine. */
class LoadTask(@JvmField val holder: LoadObserverHolder, @JvmField val kind: Int) : Runnable {
    override fun run() {
        val app = holder.session.app
        val file = File(app.cacheDir, "metronome_click.opus")
        if (!file.exists()) {
            try {
                app.assets.open("metronome/click.opus").use { input -> file.outputStream().use { input.copyTo(it) } }
            } catch (e: IOException) {
                file.delete()
                throw e
            }
        }
        holder.session.engine.loadMetronomeSound(file.path)
    }
}
