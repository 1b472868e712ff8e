// Stand-in for the image library's factory of asset model loaders.
package unnamed;

public interface AssetLoaderFactory {
    Loader createAssetLoader(LoaderRegistry registry);
}
