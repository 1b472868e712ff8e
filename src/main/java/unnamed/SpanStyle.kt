/*
 * Immutable text span style whose equality is split in two. isStyleEqual compares twelve font,
 * spacing, locale, background and platform fields, and isParagraphEqual compares the color style,
 * decoration, shadow and draw style. equals requires both, so together they cover all sixteen
 * properties. The color style is read through the b(), c() and a() values that toString labels
 * color, brush and alpha. merge, hashCode and toString each take those three parts separately
 * alongside the other fields.
 */
package unnamed

public class SpanStyle(
    public val colorStyle: nn6,
    public val fontSize: Long,
    public val fontWeight: dh2?,
    public val fontStyle: bh2?,
    public val fontSynthesis: ch2?,
    public val fontFamily: oi6?,
    public val fontFeatureSettings: String?,
    public val letterSpacing: Long,
    public val baselineShift: z80?,
    public val textGeometricTransform: on6?,
    public val localeList: qx3?,
    public val background: Long,
    public val textDecoration: pl6?,
    public val shadow: tz5?,
    public val platformStyle: s05?,
    public val drawStyle: vq1?
) : nn {
    /**
     * Builds a style from a raw color value. A color of 16L selects mn6.a as the color style, any
     * other value is wrapped by zs0, and drawStyle is always null.
     */
    public constructor(
        color: Long = ColorUtils.defaultColor,
        fontSize: Long = ep6.c,
        fontWeight: dh2? = null,
        fontStyle: bh2? = null,
        fontSynthesis: ch2? = null,
        fontFamily: oi6? = null,
        fontFeatureSettings: String? = null,
        letterSpacing: Long = ep6.c,
        baselineShift: z80? = null,
        textGeometricTransform: on6? = null,
        localeList: qx3? = null,
        background: Long = ColorUtils.defaultColor,
        textDecoration: pl6? = null,
        shadow: tz5? = null,
        platformStyle: s05? = null
    ) : this(
        if (color != 16L) zs0(color) else mn6.a,
        fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
        letterSpacing, baselineShift, textGeometricTransform, localeList, background,
        textDecoration, shadow, platformStyle, null
    )

    /**
     * Compares fontSize and letterSpacing through ep6.a and background through ColorUtils.isSame
     * rather than with ==. It leaves out the color style, decoration, shadow and draw style.
     */
    public fun isStyleEqual(other: SpanStyle): Boolean {
        if (this === other) return true
        return ep6.a(fontSize, other.fontSize) &&
                fontWeight == other.fontWeight &&
                fontStyle == other.fontStyle &&
                fontSynthesis == other.fontSynthesis &&
                fontFamily == other.fontFamily &&
                fontFeatureSettings == other.fontFeatureSettings &&
                ep6.a(letterSpacing, other.letterSpacing) &&
                baselineShift == other.baselineShift &&
                textGeometricTransform == other.textGeometricTransform &&
                localeList == other.localeList &&
                ColorUtils.isSame(background, other.background) &&
                platformStyle == other.platformStyle
    }

    /**
     * Covers the four fields that isStyleEqual leaves out, comparing each with ==.
     */
    public fun isParagraphEqual(other: SpanStyle): Boolean = colorStyle == other.colorStyle &&
            textDecoration == other.textDecoration &&
            shadow == other.shadow &&
            drawStyle == other.drawStyle

    /**
     * A null other returns this unchanged. Otherwise this and every value of other, with the color
     * style split into its three parts, go to AppConfig.mergeStyle, which builds the result.
     */
    public fun merge(other: SpanStyle?): SpanStyle {
        other ?: return this
        val otherColorStyle = other.colorStyle
        return AppConfig.mergeStyle(
            this, otherColorStyle.b(), otherColorStyle.c(), otherColorStyle.a(), other.fontSize,
            other.fontWeight, other.fontStyle, other.fontSynthesis, other.fontFamily,
            other.fontFeatureSettings, other.letterSpacing, other.baselineShift,
            other.textGeometricTransform, other.localeList, other.background, other.textDecoration,
            other.shadow, other.platformStyle, other.drawStyle
        )
    }

    /**
     * Gives the same result as calling isStyleEqual and then isParagraphEqual; the style half is
     * checked first and short-circuits.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpanStyle) return false
        return isStyleEqual(other) && isParagraphEqual(other)
    }

    /**
     * Each field's hash is added and the sum multiplied by 31, with nulls adding 0. fontWeight and
     * textDecoration add their d and a fields directly, the Long fields go through
     * HashSupport.combine, and the last term, drawStyle, is added without a multiply.
     */
    override fun hashCode(): Int {
        val colorStyle = colorStyle

        // The color style contributes its b(), c() and a() values one by one, with a null c()
        // adding 0.
        var result = java.lang.Long.hashCode(colorStyle.b()) * 31
        val brush = colorStyle.c()
        result = (result + (brush?.hashCode() ?: 0)) * 31
        result = (java.lang.Float.hashCode(colorStyle.a()) + result) * 31
        result = HashSupport.combine(result, 31, fontSize)
        result = (result + (fontWeight?.d ?: 0)) * 31
        result = (result + (fontStyle?.let { Integer.hashCode(it.a) } ?: 0)) * 31
        result = (result + (fontSynthesis?.let { Integer.hashCode(it.a) } ?: 0)) * 31
        result = (result + (fontFamily?.hashCode() ?: 0)) * 31
        result = HashSupport.combine((result + (fontFeatureSettings?.hashCode() ?: 0)) * 31, 31, letterSpacing)
        result = (result + (baselineShift?.let { java.lang.Float.hashCode(it.a) } ?: 0)) * 31
        result = (result + (textGeometricTransform?.hashCode() ?: 0)) * 31
        // localeList contributes the hash of its d field, not its own hash.
        result = HashSupport.combine((result + (localeList?.d?.hashCode() ?: 0)) * 31, 31, background)
        result = (result + (textDecoration?.a ?: 0)) * 31
        result = (result + (shadow?.hashCode() ?: 0)) * 31
        result = (result + (platformStyle?.hashCode() ?: 0)) * 31
        return result + (drawStyle?.hashCode() ?: 0)
    }

    /**
     * fontSize and letterSpacing are formatted through ep6.d, and both colors through
     * ColorUtils.describe, before anything is appended.
     */
    override fun toString(): String {
        val colorStyle = colorStyle
        val color = ColorUtils.describe(colorStyle.b())
        val brush = colorStyle.c()
        val alpha = colorStyle.a()
        val fontSize = ep6.d(fontSize)
        val fontWeight = fontWeight
        val fontStyle = fontStyle
        val fontSynthesis = fontSynthesis
        val fontFamily = fontFamily
        val fontFeatureSettings = fontFeatureSettings
        val letterSpacing = ep6.d(letterSpacing)
        val baselineShift = baselineShift
        val textGeometricTransform = textGeometricTransform
        val localeList = localeList
        val background = ColorUtils.describe(background)
        val textDecoration = textDecoration
        val shadow = shadow
        val platformStyle = platformStyle
        val drawStyle = drawStyle
        val sb = StringBuilder()
        sb.append("SpanStyle(color=")
        sb.append(color)
        sb.append(", brush=")
        sb.append(brush)
        sb.append(", alpha=")
        sb.append(alpha)
        sb.append(", fontSize=")
        sb.append(fontSize)
        sb.append(", fontWeight=")
        sb.append(fontWeight)
        sb.append(", fontStyle=")
        sb.append(fontStyle)
        sb.append(", fontSynthesis=")
        sb.append(fontSynthesis)
        sb.append(", fontFamily=")
        sb.append(fontFamily)
        sb.append(", fontFeatureSettings=")
        // This one call appends fontFeatureSettings, then the letterSpacing label and value, then
        // the baselineShift label.
        KeyFormatter.appendAll(sb, fontFeatureSettings, ", letterSpacing=", letterSpacing, ", baselineShift=")
        sb.append(baselineShift)
        sb.append(", textGeometricTransform=")
        sb.append(textGeometricTransform)
        sb.append(", localeList=")
        sb.append(localeList)
        sb.append(", background=")
        sb.append(background)
        sb.append(", textDecoration=")
        sb.append(textDecoration)
        sb.append(", shadow=")
        sb.append(shadow)
        sb.append(", platformStyle=")
        sb.append(platformStyle)
        sb.append(", drawStyle=")
        sb.append(drawStyle)
        sb.append(')')
        return sb.toString()
    }
}
