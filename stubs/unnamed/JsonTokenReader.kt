package unnamed

// Stand-in for the JSON library's reader state used when reporting an error: the position reached,
// and fail(), which throws a JsonHintedException with the position.
class JsonTokenReader(@JvmField val source: String) {
    @JvmField
    var position = 0

    fun fail(position: Int, message: String, hint: String): Nothing =
        throw JsonHintedException("Unexpected JSON token at offset $position: $message", hint)
}
