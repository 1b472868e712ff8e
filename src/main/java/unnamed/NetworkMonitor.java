package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Tells whether the services the app reaches over the network are available. */
public class NetworkMonitor {
    public final AccountRepository accountRepository;
    public final TrackRepository trackRepository;
    public final ListenerRegistry2 preferences;

    public NetworkMonitor(AccountRepository accountRepository, TrackRepository trackRepository, ListenerRegistry2 preferences) {
        this.accountRepository = accountRepository;
        this.trackRepository = trackRepository;
        this.preferences = preferences;
    }

    /** True while the device has a connected network. */
    public final boolean isAvailable() {
        ConnectivityManager manager = (ConnectivityManager) AppContainer2.instance.application.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
