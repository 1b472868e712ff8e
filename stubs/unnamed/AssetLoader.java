// Stand-in for the image library's asset model loader: the asset manager and the opener it was built with.
package unnamed;

import android.content.res.AssetManager;

public final class AssetLoader implements Loader {
    public final int kind;
    public final AssetManager assets;
    public final AssetOpener opener;

    public AssetLoader(int kind, AssetManager assets, AssetOpener opener) {
        this.kind = kind;
        this.assets = assets;
        this.opener = opener;
    }
}
