package unnamed

// Stand-in for the image library's model loader: a loader for one model class.
interface ModelLoader
