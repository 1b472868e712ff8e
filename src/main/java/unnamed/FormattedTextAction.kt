package unnamed

/** How an injected text is formatted: a style key, two arguments and a length limit (0 for none). */
class TextFormatSpec(@JvmField val styleKey: String, @JvmField val primaryArg: String?, @JvmField val secondaryArg: String?, @JvmField val limit: Int)

/** A text action whose text may carry a format. */
class FormattedTextAction(@JvmField val text: String, @JvmField val format: TextFormatSpec?)

class StyleRef(@JvmField val key: String)

/** Binds a text's arguments in a style. */
fun interface TextBinding {
    fun bind(text: String, style: StyleRef, primary: String?, secondary: String?): String
}

object TextFormatter {
    /** The text with its arguments bound (unchanged without a binding), cut to the limit when there is one. */
    @JvmStatic
    fun render(binding: TextBinding?, text: String, style: StyleRef, primary: String?, secondary: String?, limit: Int): String {
        val bound = binding?.bind(text, style, primary, secondary) ?: text
        return if (limit > 0 && bound.length > limit) bound.substring(0, limit) else bound
    }
}
