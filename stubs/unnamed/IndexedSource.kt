package unnamed

// Stand-in for the media parser's indexed source; its delegate holds the per-index data.
class IndexedSource(@JvmField val delegate: Any?)
