/*
 * Adapts a stored action to Function0: invoking it delegates straight to that action and returns
 * its result, while kind, context and value are only kept as fields.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function0;

/** Kind 0: the info tag's click, which runs the tag's action. */
public final class InfoTagClick implements Function0 {
    public final int kind;
    public final Function0 action;
    public final Context context;
    public final boolean value;

    public InfoTagClick(int kind, Function0 action, Context context, boolean value) {
        this.kind = kind;
        this.action = action;
        this.context = context;
        this.value = value;
    }

    @Override
    public Object invoke() {
        return action.invoke();
    }
}
