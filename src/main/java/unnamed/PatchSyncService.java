package unnamed;

import com.ralvalor.stems.application.StemzApplication;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The dynamic-configuration sync: downloads the navigation pack's manifest from the configured
 * server (SettingsStore) on its own thread and puts it in the files folder, where the SDK reads
 * it. Without a configured server or network it does nothing and the pack in place stays.
 */
public final class PatchSyncService {
    public static final String KEY_LAST_SYNCHRONIZATION = "last_synchronization";

    public final StemzApplication application;
    public final SyncParams params;
    private final OkHttpClient client = new OkHttpClient();

    public PatchSyncService(StemzApplication application, SyncParams params) {
        this.application = application;
        this.params = params;
    }

    /** Starts a download; false when no server is configured or there is no network. */
    public boolean sync() {
        if (!params.settingsStore.isSyncConfigured() || !params.connectionConfig.networkMonitor.isConnected()) {
            return false;
        }
        params.handlerHolder.handler.post(this::download);
        return true;
    }

    /** Runs on the sync thread; a failed download or a broken manifest leaves the pack as it was. */
    void download() {
        String base = params.settingsStore.syncBaseUrl;
        String url = (base.endsWith("/") ? base : base + "/") + PatchSynchronizer.Companion.FOLDER + "/" + PatchSynchronizer.Companion.MANIFEST;
        Request request = new Request.Builder().url(url)
                .header("X-Installation-Id", params.settingsProvider.config.getInstallationId())
                .build();
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return;
            }
            // The pages stay those of the pack in place: it is installed first if the folder is still empty.
            new NavigationPackStore(application).load();
            params.fileSynchronizer.apply(body.bytes());
            params.preferencesStore.putLong(KEY_LAST_SYNCHRONIZATION, params.timeSource.getTime());
            // The SDK reads the new pack: an open placement reloads it.
            new Handler(Looper.getMainLooper()).post(() -> AppHolder.instance.getTracker().configurationUpdated());
        } catch (IOException e) {
            // Offline or refused: the next start tries again.
        }
    }
}
