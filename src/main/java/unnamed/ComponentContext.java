package unnamed;

import android.content.Context;

/** The context an SDK component is built in. */
public final class ComponentContext {
    public final Context context;

    public ComponentContext(Context context) {
        this.context = context;
    }
}
