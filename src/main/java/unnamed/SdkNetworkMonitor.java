/*
 * Answers whether the device has a connected active network, using the application context held by
 * the shared AppContainer; isAvailable only delegates to isConnected.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** The dynamic-screen SDK's view of connectivity (ServiceFactory case 5). */
public final class SdkNetworkMonitor {
    public final boolean isAvailable() {
        return isConnected();
    }

    public final boolean isConnected() {
        // AppContainer.instance must already exist, as SdkInitializer.initialize creates it.
        AppContainer container = AppContainer.instance;
        Context context = (Context) container.config.application;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both count as not connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
