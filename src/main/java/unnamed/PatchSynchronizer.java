package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Puts a downloaded navigation pack in place: the manifest is written beside the current one,
 * checked, and then renamed over it, so a reader never sees half a file or a broken one.
 */
public final class PatchSynchronizer {
    public static final Companion Companion = new Companion();

    public final int kind;
    public final SurfaceStore surfaceStore;
    public final File filesDir;
    public final AppHelpers appHelpers;
    public final SdkNetworkMonitor networkMonitor;
    public final SessionProvider sessionProvider;

    public PatchSynchronizer(SurfaceStore surfaceStore, File filesDir, AppHelpers appHelpers, SdkNetworkMonitor networkMonitor, SessionProvider sessionProvider) {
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

    public void apply(byte[] manifest) throws IOException {
        File folder = new File(filesDir, Companion.FOLDER);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        File temporary = new File(folder, Companion.MANIFEST + ".tmp");
        try (FileOutputStream out = new FileOutputStream(temporary)) {
            out.write(manifest);
        }
        // A manifest that does not parse leaves the working pack in place.
        try {
            if (new AppHelpers(0).parseNavigationPack(temporary) == null) {
                throw new IOException("Unsupported navigation pack");
            }
        } catch (Exception e) {
            temporary.delete();
            throw e instanceof IOException ? (IOException) e : new IOException("Broken navigation pack manifest", e);
        }
        if (!temporary.renameTo(new File(folder, Companion.MANIFEST))) {
            temporary.delete();
            throw new IOException("Cannot replace the navigation pack manifest");
        }
    }

    public static final class Companion {
        public final String FOLDER = "dynamic_configuration";
        public final String MANIFEST = "manifest.json";

        private Companion() {
        }
    }
}
