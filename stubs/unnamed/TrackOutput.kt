package unnamed

// Stand-in for the media extractor's per-track output.
interface TrackOutput {
    fun sampleData(data: ByteArray, length: Int)
}
