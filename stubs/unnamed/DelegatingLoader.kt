package unnamed

// Stand-in for the image library's wrapping loader: hands every load to the wrapped loader.
class DelegatingLoader(@JvmField val delegate: ModelLoader, @JvmField val kind: Int) : ModelLoader
