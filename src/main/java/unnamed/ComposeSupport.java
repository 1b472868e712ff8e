package unnamed;

import kotlin.jvm.functions.Function1;

/** The export screen's composable helpers: an activity-result launcher and the done dialog's texts. */
public final class ComposeSupport {
    public static final DialogButtonLambda dialogTitle = new DialogButtonLambda(null, 1, (byte) 0);
    public static final DialogButtonLambda dialogText = new DialogButtonLambda(null, 2, (byte) 0);

    private ComposeSupport() {
    }

    /**
     * A launcher registered once per place with the host activity's result registry; results go
     * to the latest onResult.
     */
    public static ResultLauncher rememberLauncher(IntentResultContract contract, Function1 onResult, Composer composer, int changed) {
        return LauncherFactory.rememberLauncher(contract, onResult, composer, changed);
    }
}
