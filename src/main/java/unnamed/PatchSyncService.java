package unnamed;

import com.ralvalor.stems.application.StemzApplication;

import android.util.Log;

import java.util.UUID;

/**
 * The dynamic-configuration sync: on its own thread it runs the sync job (ActionJobRunnable mode
 * 1) against the configured server (SettingsStore). Without a configured server it does nothing
 * and the pack in place stays.
 */
public final class PatchSyncService {
    public final StemzApplication application;
    public final SyncParams params;

    public PatchSyncService(StemzApplication application, SyncParams params) {
        this.application = application;
        this.params = params;
    }

    /** Starts a sync on the sync thread; false when no server is configured. */
    public boolean sync() {
        if (!params.settingsStore.isSyncConfigured()) {
            return false;
        }
        params.handlerHolder.handler.post(new ActionJobRunnable(1, params.timeSource.getTime(), this, SyncTrigger.APP_START, UUID.randomUUID().toString()));
        return true;
    }

    public SettingsProvider getManifestProvider() {
        return params.settingsProvider;
    }

    public SharedPreferencesStore getSyncPreferences() {
        return params.preferencesStore;
    }

    public PatchSynchronizer getSharedManager() {
        return params.fileSynchronizer;
    }

    public SettingsStore getSettings() {
        return params.settingsStore;
    }

    public SdkNetworkMonitor getConnectivity() {
        return params.connectionConfig.networkMonitor;
    }

    public ConnectionConfig getRequestConfig() {
        return params.connectionConfig;
    }

    public ConfigSyncer getSyncEvents() {
        return params.configSyncer;
    }

    public HandlerHolder getExecutor() {
        return params.handlerHolder;
    }

    /** A sync that ended without a failure. */
    public void reportCompleted(long startTime, String key) {
        Log.d("DS Synchronization", "Synchronization " + key + " completed in " + (System.currentTimeMillis() - startTime) + " ms");
    }
}
