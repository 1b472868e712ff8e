package unnamed

/** Where an action reads a text: a literal value, or the view whose id is key. */
abstract class TextSource

/** A literal text source. */
fun TextSource(value: String): TextSource = TextSourceLiteral(value)

class TextSourceLiteral(@JvmField val value: String) : TextSource() {
    override fun toString() = "TextSourceLiteral(value=$value)"
}

/** The text of the view with id key on the current screen. */
open class TextSourceKey(@JvmField val key: Int) : TextSource() {
    override fun toString() = "TextSourceKey(key=$key)"
}

/** The action classes' name for a text read from the view with a resource id. */
typealias ResourceTextSource = TextSourceKey
