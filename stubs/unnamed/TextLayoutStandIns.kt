// Stand-in for the UI toolkit's text layout (renderer, draws nothing): styles, fonts, measured
// paragraphs and their cache. Text is measured with the platform Paint at the style's size.
package unnamed

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

enum class LayoutDirectionKind { Ltr, Rtl }

/** Resolves a font family, weight, style and synthesis to a typeface (or a holder of one). */
interface FontResolver {
    fun resolve(family: Any?, weight: TextWeight, style: Int, synthesis: Int): Any
}

/** The platform resolver: the default typeface in the weight's bold or normal style. */
class FontResolverImpl : FontResolver {
    override fun resolve(family: Any?, weight: TextWeight, style: Int, synthesis: Int): Any {
        val bold = weight.weight >= 600
        val italic = style == 1
        val typefaceStyle = when {
            bold && italic -> Typeface.BOLD_ITALIC
            bold -> Typeface.BOLD
            italic -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
        return ImmutableTypeface(Typeface.create(family as? Typeface ?: Typeface.DEFAULT, typefaceStyle))
    }
}

/** A resolved typeface that never changes. */
class ImmutableTypeface(@JvmField val value: Any?)

/** A typeface still loading, linked to the ones before it so they stay referenced. */
class TypefaceLink(@JvmField val result: Any?, @JvmField val previous: TypefaceLink?) {
    val typeface: Any? get() = (result as? ImmutableTypeface)?.value ?: Typeface.DEFAULT
}

/** The owner of a span conversion: its font resolver and the chain of loading typefaces. */
class TypefaceOwner(@JvmField val resolver: FontResolver) {
    @JvmField var typefaceChain: TypefaceLink? = null
}

class SpanContext(@JvmField val host: Any?)

class FontStyleValue(@JvmField val value: Int)

class FontSynthesisValue(@JvmField val value: Int)

/** A span's font settings. */
class SpanStyleValue(
    @JvmField val fontFamily: Any? = null,
    @JvmField val fontWeight: TextWeight? = null,
    @JvmField val fontStyle: FontStyleValue? = null,
    @JvmField val fontSynthesis: FontSynthesisValue? = null,
)

/** Sets a typeface on the text it covers (kind 1: the whole typeface, not only its style). */
class FontSpan(@JvmField val kind: Int, @JvmField val typeface: Typeface) : MetricAffectingSpan() {
    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }

    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = typeface
    }
}

/** A text style: colour and font size (a packed text unit); colour 16 and size 0 are unspecified. */
class TextStyleValue(@JvmField val color: Long, @JvmField val fontSize: Long) {
    /** The full form: only the values whose bit in defaults is clear are given (bit 0 colour, bit 1 size). */
    constructor(color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long, textAlign: Int, lineHeight: Long, defaults: Int) :
        this(if (defaults and 1 != 0) 16L else color, if (defaults and 2 != 0) 0L else fontSize)

    fun color(): Long = color

    /** This style with other's specified values on top. */
    fun merge(other: TextStyleValue?): TextStyleValue =
        if (other == null) this else TextStyleValue(if (other.color != 16L) other.color else color, if (other.fontSize != 0L) other.fontSize else fontSize)

    companion object {
        @JvmField
        val DEFAULT = TextStyleValue(16L, TextUnits.sp(14))

        /** A copy with the given values; bit n of defaults set keeps the style's own value n. */
        @JvmStatic
        fun copy(style: TextStyleValue, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?,
                 letterSpacing: Long, lineHeight: Long, other: Any?, defaults: Int): TextStyleValue =
            TextStyleValue(if (defaults and 1 != 0) style.color else color, if (defaults and 2 != 0) style.fontSize else fontSize)
    }
}

object StyleDefaults {
    @JvmStatic
    fun resolve(style: TextStyleValue, direction: LayoutDirectionKind): TextStyleValue = style
}

class RichText(@JvmField val text: String) {
    /** The style ranges over the text (StyleRange). */
    @JvmField var spans: List<*> = emptyList<Any?>()

    constructor(text: String, spans: List<*>) : this(text) {
        this.spans = spans
    }

    override fun toString() = text

    val length: Int get() = text.length
}

class EmptyItems private constructor() {
    companion object {
        @JvmField
        val instance: List<Any?> = emptyList()
    }
}

/** Everything a text measurement depends on; equal inputs measure the same. */
data class LayoutInput(
    val text: RichText, val style: TextStyleValue, val items: List<Any?>, val maxLines: Int, val softWrap: Boolean,
    val overflow: Int, val density: ScreenDensity, val direction: LayoutDirectionKind, val resolver: FontResolver,
    val constraints: Long,
)

/** The intrinsic sizes of a text in a style. */
class TextIntrinsics(
    @JvmField val text: RichText, @JvmField val density: ScreenDensity, @JvmField val resolver: FontResolver,
    @JvmField val style: TextStyleValue, @JvmField val items: List<Any?>, @JvmField val fontLoaded: Boolean,
) {
    private val paint = Paint().also { it.textSize = density.toPx(style.fontSize) }

    fun maxIntrinsicWidth(): Float = paint.measureText(text.text)

    fun lineHeight(): Float = paint.fontSpacing

    /** True once a font it was measured with has changed; the platform fonts never do. */
    fun isStale(): Boolean = false
}

/** A paragraph laid out in its constraints: its width and height. */
class TextParagraph(@JvmField val intrinsics: TextIntrinsics, constraints: Long, maxLines: Int, overflow: Int) {
    @JvmField val width: Float = minOf(intrinsics.maxIntrinsicWidth(), ConstraintsValue.maxWidth(constraints).toFloat())
    @JvmField val height: Float = intrinsics.lineHeight()
}

class LayoutResult(@JvmField val input: LayoutInput, @JvmField val paragraph: TextParagraph, @JvmField val size: Long)

/** A least-recently-used map of the given capacity. */
class LruMap(private val capacity: Int) : LinkedHashMap<Any?, Any?>(16, 0.75f, true) {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Any?, Any?>?): Boolean = size > capacity
}

/** Measures texts for one font resolver, density and direction, keeping the last results. */
class TextSizer(@JvmField val fontResolver: FontResolver, @JvmField val density: ScreenDensity, @JvmField val direction: LayoutDirectionKind) {
    class Cache {
        @JvmField var lru: Any? = LruMap(8)
        @JvmField var lastKey: Any? = null
        @JvmField var lastValue: Any? = null
    }

    @JvmField val cache: Cache? = Cache()
}

/** The scope of a layout that knows its constraints and density. */
class ConstraintScope(@JvmField val density: ScreenDensity, @JvmField val constraints: Long)

object Ranges {
    @JvmStatic
    fun coerceIn(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
}
