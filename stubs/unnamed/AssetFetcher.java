// Stand-in for the image library's asset path fetcher: opens one asset and hands its stream to the callback.
package unnamed;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public final class AssetFetcher implements TaskHandle {
    public final AssetManager assets;
    public final String path;
    public final int kind;
    private InputStream stream;

    public AssetFetcher(AssetManager assets, String path, int kind) {
        this.assets = assets;
        this.path = path;
        this.kind = kind;
    }

    @Override
    public Class getTargetType() {
        return InputStream.class;
    }

    @Override
    public void start(LoadRequest request, CompletionCallback callback) {
        try {
            stream = assets.open(path);
            callback.onSuccess3(stream);
        } catch (IOException e) {
            callback.onFailure3(e);
        }
    }

    /** 1: the data comes from the device itself. */
    @Override
    public int getState() {
        return 1;
    }

    @Override
    public void cancel() {
    }

    @Override
    public void dispose() {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }
}
