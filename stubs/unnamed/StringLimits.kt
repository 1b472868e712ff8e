package unnamed

// Stand-in for the crash reporter's string limiter: trims a value to a maximum length.
object StringLimits {
    @JvmStatic
    fun truncate(maxLength: Int, value: String?): String? {
        if (value == null) return null
        val trimmed = value.trim()
        return if (trimmed.length > maxLength) trimmed.substring(0, maxLength) else trimmed
    }
}
