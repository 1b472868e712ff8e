// Stand-in for a store bound to the application's base context.
package unnamed;

import android.content.Context;

public final class ContextStore {
    public final Context context;

    public ContextStore(Context context) {
        this.context = context;
    }
}
