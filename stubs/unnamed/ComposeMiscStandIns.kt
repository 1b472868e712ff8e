// Stand-in for the UI toolkit's small value types and helpers that ComposeHelpers2 uses (renderer,
// draws nothing): animation vectors, shadows, saved state, focus rectangles, paragraph painting,
// autofill ids, coroutine context elements and emoji support.
package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicReference

/** The atomic operations of a resolvable future (ComposeHelpers2 implements them). */
interface HelperContract

class FloatVector1(@JvmField val v1: Float)
class FloatVector2(@JvmField val v1: Float, @JvmField val v2: Float)
class FloatVector3(@JvmField val v1: Float, @JvmField val v2: Float, @JvmField val v3: Float)
class FloatVector4(@JvmField val v1: Float, @JvmField val v2: Float, @JvmField val v3: Float, @JvmField val v4: Float)

/** Shared callbacks and providers by kind (kept in ComposeHelpers2' companion). */
class SharedHandler(@JvmField val kind: Int)
class SharedProvider(@JvmField val kind: Int)

/** A shadow: blur radius, colour and packed offset. */
class BorderSpec(@JvmField val blurRadius: Float, @JvmField val color: Long, @JvmField val offset: Long) {
    companion object {
        @JvmField val NONE = BorderSpec(0f, 16L, 0L)
    }
}

object ComposeUtils {
    /** Interpolates a packed offset (x high, y low) component by component. */
    @JvmStatic
    fun lerpOffset(fraction: Float, start: Long, stop: Long): Long {
        fun x(p: Long) = Float.fromBits((p shr 32).toInt())
        fun y(p: Long) = Float.fromBits((p and 0xffffffffL).toInt())
        val nx = x(start) + (x(stop) - x(start)) * fraction
        val ny = y(start) + (y(stop) - y(start)) * fraction
        return (nx.toRawBits().toLong() shl 32) or (ny.toRawBits().toLong() and 0xffffffffL)
    }
}

object UiValues {
    @JvmStatic
    fun lerpFloat(start: Float, stop: Float, fraction: Float): Float = start + (stop - start) * fraction
}

/** A text field's value as the focus code reads it: the packed selection. */
class EditValue(@JvmField val text: String, @JvmField val selection: Long)

/** The text field's style, density and font resolver. */
class TextDelegate(@JvmField val style: TextStyleValue, @JvmField val density: ScreenDensity, @JvmField val fontResolver: FontResolver)

class FloatRect(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float)

object Rects {
    @JvmStatic
    fun fromOffsetSize(offset: Long, size: Long): FloatRect {
        val x = Float.fromBits((offset shr 32).toInt())
        val y = Float.fromBits((offset and 0xffffffffL).toInt())
        return FloatRect(x, y, x + Float.fromBits((size shr 32).toInt()), y + Float.fromBits((size and 0xffffffffL).toInt()))
    }
}

/** The text field's last layout: its result, and the cursor rectangle at an offset. */
class LayoutState(@JvmField val result: LayoutResult) {
    fun cursorRect(offset: Int): FloatRect {
        val text = result.input.text.text
        val intrinsics = result.paragraph.intrinsics
        val before = TextIntrinsics(RichText(text.substring(0, offset.coerceIn(0, text.length))), intrinsics.density,
            intrinsics.resolver, intrinsics.style, intrinsics.items, true).maxIntrinsicWidth()
        return FloatRect(before, 0f, before, result.paragraph.height)
    }
}

/** A node's coordinates: its offset in the root (packed like a position). */
class NodeCoordinates(@JvmField val rootOffset: Long) {
    fun localToRoot(position: Long): Long {
        val x = Float.fromBits((position shr 32).toInt()) + Float.fromBits((rootOffset shr 32).toInt())
        val y = Float.fromBits((position and 0xffffffffL).toInt()) + Float.fromBits((rootOffset and 0xffffffffL).toInt())
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }
}

/** The platform side of text input: where the focused rectangle is reported. */
class PlatformInput {
    @JvmField var focusedRect: FloatRect? = null

    fun notifyFocusedRect(rect: FloatRect) {
        focusedRect = rect
    }
}

class InputService {
    @JvmField val currentSession = AtomicReference<Any?>(null)
}

/** A text input session of a service. */
class InputSession(@JvmField val service: InputService, @JvmField val platform: PlatformInput)

object TextRanges {
    @JvmStatic
    fun max(range: Long): Int = maxOf((range shr 32).toInt(), (range and 0xffffffffL).toInt())
}

object TextMeasures {
    const val SAMPLE_TEXT = "H"

    /** The packed size (width high, height low) of one sample line in the style. */
    @JvmStatic
    fun defaultSize(style: TextStyleValue, density: ScreenDensity, resolver: FontResolver): Long {
        val intrinsics = TextIntrinsics(RichText(SAMPLE_TEXT), density, resolver, style, EmptyItems.instance, true)
        return (intrinsics.maxIntrinsicWidth().toInt().toLong() shl 32) or (intrinsics.lineHeight().toInt().toLong() and 0xffffffffL)
    }
}

/** Turns a value into a savable one and back. */
interface StateSaver {
    fun save(value: Any?): Any?
    fun restore(saved: Any): Any?
}

/** Saved values by key, handed back once each. */
class SaveRegistry {
    @JvmField val restored = HashMap<String, Any?>()
    @JvmField val providers = HashMap<String, () -> Any?>()

    fun consumeRestored(key: String): Any? = restored.remove(key)
}

/** A remembered saveable value with the inputs it was made from. */
class SaveHolder(
    @JvmField var saver: StateSaver, @JvmField var registry: SaveRegistry?, @JvmField var key: String,
    @JvmField var value: Any?, @JvmField var inputs: Array<Any?>,
)

/** After a pass: stores the latest value and registers it with the registry under the key. */
class SaveHolderUpdate(
    @JvmField val holder: SaveHolder, @JvmField val saver: StateSaver, @JvmField val registry: SaveRegistry?,
    @JvmField val key: String, @JvmField val value: Any?, @JvmField val inputs: Array<Any?>,
) : () -> Any? {
    override fun invoke(): Any? {
        holder.saver = saver
        holder.registry = registry
        holder.key = key
        holder.value = value
        holder.inputs = inputs
        registry?.providers?.put(key) { saver.save(holder.value) }
        return Unit
    }
}

object EventCountUtility {
    /** Saves values as they are. */
    @JvmField
    val AUTO_SAVER: StateSaver = object : StateSaver {
        override fun save(value: Any?): Any? = value
        override fun restore(saved: Any): Any? = saved
    }
}

class LayoutItem(@JvmField val size: Int)

class LayoutSnapshot(@JvmField val items: List<Any?>, @JvmField val spacing: Int)

/** Converts a value to and from an animation vector. */
class VectorConverter(@JvmField val name: String)

object VectorConverters {
    @JvmField val FLOAT = VectorConverter("Float")
}

/** An animatable value: its value, converter, visibility threshold and kind. */
class AnimatedFloat(initial: Float, @JvmField val converter: VectorConverter, @JvmField val threshold: Float, @JvmField val kind: Int) {
    @JvmField val state = ObservableState<Any?>(initial)
}

/** Paragraph painting: the brush, shadow, decoration and draw style (recorded, not drawn). */
class BrushSpec(@JvmField val brush: Any?)
class DecorationSpec(@JvmField val mask: Int)
class DrawStyleSpec(@JvmField val stroke: Boolean)

/** A laid-out paragraph that paints onto a draw scope. */
class PaintedParagraph(@JvmField val text: String, @JvmField val height: Float) {
    fun paint(canvas: DrawScope, brush: BrushSpec?, alpha: Float, shadow: BorderSpec?, decoration: DecorationSpec?, drawStyle: DrawStyleSpec?) {
        canvas.operations.add(arrayOf<Any?>("paragraph", text, brush, alpha))
    }
}

class ParagraphEntry(@JvmField val paragraph: PaintedParagraph)

class PathEffectHolder(@JvmField val entries: List<Any?>)

/** An autofill id of a view (kind 4: the view's own). */
class AutofillHolder(@JvmField val kind: Int, @JvmField val id: Any?)

object TutorialStateImpl {
    @JvmStatic
    fun autofillId(view: View): Any? = if (android.os.Build.VERSION.SDK_INT >= 26) view.autofillId else null
}

/** Coroutine context elements as findJob walks them. */
interface ContextElement
interface JobHandle
class JobElement(@JvmField val job: JobHandle) : ContextElement
class WrappedElement(@JvmField val inner: ContextElement) : ContextElement

class EmojiHelper(@JvmField val processor: Any?)

/** Emoji support: none is configured on this machine, so callers use BreakIterator. */
class EmojiSupport private constructor() {
    fun getLoadState(): Int = 3

    /** The loaded emoji data's processor. */
    @JvmField val helper = EmojiHelper(EmojiProcessor())

    /** The start of the emoji at offset, -1 for none: no emoji data is loaded here. */
    fun emojiStart(text: CharSequence, offset: Int): Int = -1

    companion object {
        @JvmStatic
        fun isConfigured(): Boolean = false

        @JvmStatic
        fun get(): EmojiSupport = throw IllegalStateException("EmojiCompat is not initialized.")
    }
}

/** A content alignment for wrapContentWidth. */
class AlignmentWrap(@JvmField val alignment: Alignment)

object Sizing {
    /** A modifier that wraps its content's width, aligned as given (defaults bit 1: no unbounded). */
    @JvmStatic
    fun wrapAligned(wrap: AlignmentWrap, defaults: Int): RenderOptions = RenderOptions.EMPTY.with("wrapContentWidth", wrap.alignment)
}
