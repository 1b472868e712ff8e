// Stand-in for the UI toolkit's offset animation and pointer input (renderer, draws nothing): an
// animated offset snaps to its target (no frames are run), and a pointer handler keeps the
// gesture callbacks of its key.
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlinx.coroutines.CoroutineScope

/** A packed offset, x in the high 32 bits and y in the low. */
data class OffsetBox(@JvmField val packed: Long)

object SpringDefaults {
    /** Spring stiffness and damping of the default spring. */
    @JvmField val spec: Pair<Float, Float> = Pair(400f, 1f)

    /** The visibility threshold: half a pixel in x and y. */
    @JvmField val threshold: Long = (0.5f.toRawBits().toLong() shl 32) or (0.5f.toRawBits().toLong() and 0xffffffffL)
}

/** An animated value: its current value as a state. */
class Animated(start: OffsetBox, @JvmField val spec: Any?, @JvmField val threshold: OffsetBox, @JvmField val kind: Int) {
    @JvmField val state: ObservableState<Any?> = ObservableState(start)

    fun snapTo(target: Any?) {
        state.value = target
    }
}

/** Kind 21: the effect that moves the animated offset to the source's current value. */
class EffectBlock(@JvmField val source: ObservableState<Any?>, @JvmField val animated: Animated, @JvmField val continuation: Any?,
                  @JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        animated.snapTo(source.value)
        return Unit
    }
}

/** A gesture's callbacks (start, drag, end). */
interface GestureCallbacks {
    fun onGesture(event: Any?)
}

/** The key a pointer input is restarted by. */
data class GestureKey(@JvmField val value: Any?)

/** Kind 17: when the key goes, the gesture in the holder is dropped. */
class DisposeLambda(@JvmField val kind: Int, @JvmField val holder: ObservableState<Any?>, @JvmField val key: GestureKey) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = { holder.value = null }
}

/** The pointer input block of a gesture: hands events to the latest callbacks. */
class PointerHandler(
    @JvmField val scope: CoroutineScope, @JvmField val holder: ObservableState<Any?>, @JvmField val key: GestureKey,
    @JvmField val callbacks: ObservableState<*>,
) : PointerInputEventHandler {
    override fun invoke(scope: GestureScope, continuation: CoroutineContinuation): Any? {
        holder.value = scope
        (callbacks.value as GestureCallbacks).onGesture(scope)
        return Unit
    }
}
