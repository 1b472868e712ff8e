// The plain inflater over a context; factories are set on it by callers.
package unnamed;

import android.content.Context;

public class ContextLayoutInflater extends ViewInflater {
    public ContextLayoutInflater(Context context) {
        super(context);
    }
}
