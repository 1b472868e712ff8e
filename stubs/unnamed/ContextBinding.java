// Stand-in for the dependency injection library's context binding: a factory that returns the bound context.
package unnamed;

import android.content.Context;

public final class ContextBinding implements Factory {
    public final Context context;
    public final boolean nullable;

    public ContextBinding(Context context, boolean nullable) {
        this.context = context;
        this.nullable = nullable;
    }

    @Override
    public Object get() {
        return context;
    }
}
