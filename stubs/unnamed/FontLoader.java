// Stand-in for the emoji font loader: there is no downloadable emoji font on this host, so loading has failed (state 2) and registered callbacks are kept but never called.
package unnamed;

import java.util.ArrayList;

public final class FontLoader {
    public int loadState = 2;
    public final ArrayList callbacks = new ArrayList();
    public static FontLoader getInstance() {
        return INSTANCE;
    }
    public int getLoadState() {
        return loadState;
    }
    public void registerInitCallback(LoadStateCallback callback) {
        callbacks.add(callback);
    }
    private static final FontLoader INSTANCE = new FontLoader();
}
