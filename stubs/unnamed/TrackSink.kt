package unnamed

// Stand-in for the media extractor's output: hands out one track output per track id and takes the
// seek map.
interface TrackSink {
    fun track(id: Int, type: Int): TrackOutput

    fun onSeekMap(seekInfo: SeekInfo?)
}
