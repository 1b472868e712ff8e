/*
 * A plain View that owns a ProgressState and points the state back at itself during construction.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public class ProgressView extends View {
    public final ProgressState state = new ProgressState();
    public ProgressView(Context context) {
        super(context);
        state.view = this;
    }
}
