/*
 * The share button's click action. It builds a share intent for the finished export's paths
 * through the file-provider authority and hands it to the result launcher.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The done dialog's share button: a chooser for the exported files through the file provider. */
public final class ShareLambda implements Function0 {
    public final ResultLauncher launcher;
    public final String authority;
    public final Context context;
    public final ExportFinished state;
    public final int kind;

    public ShareLambda(ResultLauncher launcher, String authority, Context context, ExportFinished state, int kind) {
        this.launcher = launcher;
        this.authority = authority;
        this.context = context;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Intent intent = AppUtil.shareIntent(context, authority, state.paths);
        // When AppUtil.shareIntent returns null, no intent is launched and the click does nothing.
        if (intent != null) {
            launcher.launch(intent);
        }
        return Unit.INSTANCE;
    }
}
