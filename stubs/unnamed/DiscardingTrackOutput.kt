package unnamed

// Stand-in for the media extractor's track output that drops every sample.
class DiscardingTrackOutput : TrackOutput {
    override fun sampleData(data: ByteArray, length: Int) {}
}
