package unnamed

// Stand-in for the media player's sample stream: reads the next sample into a buffer and returns
// the read result (-4 = a buffer was read, -3 = nothing, -5 = a format was read).
interface SampleSource {
    fun readData(formatHolder: FormatHolder?, buffer: SampleBuffer, readFlags: Int): Int
}
