// Stand-in for the image library's asset fetcher factory.
package unnamed;

import android.content.res.AssetManager;

public interface AssetOpener {
    TaskHandle loadFont(AssetManager manager, String path);
}
