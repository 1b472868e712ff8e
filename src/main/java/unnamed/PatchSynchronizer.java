/*
 * Holds the SDK's stored navigation pack and the dependencies the configuration sync reaches
 * through it. The pack's manifest is parsed on the first state() call and cached; invalidate()
 * drops the cache so the next state() reads the file again. Both methods lock on the instance. The
 * int-only constructor leaves every dependency null, so storageDirectory() then returns null.
 */
package unnamed;

import java.io.File;

/** The SDK's stored navigation pack as the configuration sync sees it (ActionJobRunnable mode 1). */
public final class PatchSynchronizer {
    public static final Companion Companion = new Companion();

    public final int kind;
    public final SurfaceStore surfaceStore;
    public final File filesDir;
    public final AppHelpers appHelpers;
    public final SdkNetworkMonitor networkMonitor;
    public final SessionProvider sessionProvider;
    private ConfigState state;

    public PatchSynchronizer(SurfaceStore surfaceStore, File filesDir, AppHelpers appHelpers, SdkNetworkMonitor networkMonitor, SessionProvider sessionProvider) {
        // The full constructor always records kind 0.
        this.kind = 0;
        this.surfaceStore = surfaceStore;
        this.filesDir = filesDir;
        this.appHelpers = appHelpers;
        this.networkMonitor = networkMonitor;
        this.sessionProvider = sessionProvider;
    }

    public PatchSynchronizer(int kind) {
        this.kind = kind;
        this.surfaceStore = null;
        this.filesDir = null;
        this.appHelpers = null;
        this.networkMonitor = null;
        this.sessionProvider = null;
    }

    /** The storage the sync writes to: the app's files folder. */
    public File storageDirectory() {
        return filesDir;
    }

    /** The stored pack, read once until invalidated. */
    public synchronized ConfigState state() {
        if (state == null) {
            NavigationManifest manifest = null;
            try {
                // Any exception while parsing leaves manifest null instead of propagating.
                manifest = new AppHelpers(0).parseNavigationPack(new File(filesDir, NavigationPackStore.SYNCED_FOLDER + "/" + NavigationPackStore.MANIFEST));
            } catch (Exception e) {
                // A missing or broken pack counts as none.
            }
            // A missing pack is cached as ConfigMissing too, so it is not re-read until
            // invalidate().
            state = manifest == null ? ConfigMissing.INSTANCE : new ConfigLoaded(manifest);
        }
        return state;
    }

    public synchronized void invalidate() {
        state = null;
    }

    public static final class Companion {
        public final String FOLDER = "dynamic_configuration";
        public final String MANIFEST = "manifest.json";

        private Companion() {
        }
    }
}
