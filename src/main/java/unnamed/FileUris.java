/*
 * Builds and caches one PathStrategy per content-provider authority in a static map. The first
 * lookup of an authority resolves the provider's meta-data through PackageManager and reads its
 * roots with BaseFileProvider.readRoots, and later lookups reuse the cached strategy. A helper
 * strips one trailing slash from a path.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import java.util.HashMap;
import java.util.Map;

/** Path strategies of the app's file providers, read once per authority from their path xml. */
public final class FileUris {
    private static final Map<String, PathStrategy> cache = new HashMap<>();

    private FileUris() {
    }

    public static PathStrategy pathStrategy(int flags, Context context, String authority) {
        // The lock spans both the lookup and the insert, so concurrent first calls for one
        // authority build only one strategy.
        synchronized (cache) {
            PathStrategy strategy = cache.get(authority);
            if (strategy == null) {
                ProviderInfo info = context.getPackageManager().resolveContentProvider(authority, PackageManager.GET_META_DATA);
                // An unknown authority throws before anything is cached, so a later call tries
                // again.
                if (info == null) {
                    throw new IllegalArgumentException("Couldn't find meta-data for provider with authority " + authority);
                }
                strategy = new PathStrategy(authority, BaseFileProvider.readRoots(context, info));
                cache.put(authority, strategy);
            }
            return strategy;
        }
    }

    /** The path without one trailing "/". */
    public static String trimSlash(String path) {
        // For example, "/a/b/" becomes "/a/b", and "//" becomes "/".
        return path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }
}
