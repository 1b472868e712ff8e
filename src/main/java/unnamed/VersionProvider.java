/*
 * A shared instance that asks VersionUtils for the current version on each call.
 */
package unnamed;

public final class VersionProvider {
    public static final VersionProvider INSTANCE = new VersionProvider();

    public final int getVersion() {
        return VersionUtils.currentVersion();
    }
}
