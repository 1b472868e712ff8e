package unnamed;

import java.io.File;

/** Failures of the file provider's path resolution. */
public final class FileErrors {
    private FileErrors() {
    }

    public static void fail(File file, String message) {
        throw new IllegalArgumentException(message + file);
    }
}
