// Stand-in for the Room/SQLite support library (renamed internals): only the members its callers use.
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class DatabaseLock {
    public final ReentrantLock threadLock = new ReentrantLock();
    public final FileLockHolder fileLock;
    public DatabaseLock(String databasePath, boolean processLock) {
        this.fileLock = processLock ? new FileLockHolder(databasePath + ".lck") : null;
    }
}
