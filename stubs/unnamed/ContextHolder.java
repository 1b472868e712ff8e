// Stand-in for the Room/SQLite support library (renamed internals): only the members its callers use.
package unnamed;

import android.content.Context;

public class ContextHolder {
    public final Context context;
    public ContextHolder(Context context) {
        this.context = context;
    }
}
