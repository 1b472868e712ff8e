package unnamed

// Stand-in for the image loader's model-loader factory: builds a loader from the registry.
interface UriLoaderFactory {
    fun build(registry: LoaderRegistry): ModelLoader

    fun onRegistryReady(registry: LoaderRegistry)
}
