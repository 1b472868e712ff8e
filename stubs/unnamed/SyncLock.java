// Stand-in for small standard-library helpers (renamed Kotlin/JDK utilities): A plain object to synchronize on.
package unnamed;

public final class SyncLock {
}
