package unnamed

// Stand-in for the media player's sample buffer; flag 4 marks the end of the stream.
class SampleBuffer {
    @JvmField
    var flags = 0
}
