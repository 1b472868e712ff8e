package unnamed

// Stand-in for the media player's format holder (filled when a read returns a format).
class FormatHolder {
    @JvmField
    var format: Any? = null
}
