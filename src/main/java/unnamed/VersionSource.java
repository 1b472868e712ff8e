package unnamed;

import android.content.Context;

/** Answers a permission query for a named component. */
public interface VersionSource {
    int queryPermission(Context context, String name, boolean flag);
}
