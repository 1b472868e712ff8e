package unnamed;

import android.content.Context;
import kotlin.Unit;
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
        Object remembered = composer.rememberedValue();
        if (remembered == EmptyMarker.EMPTY) {
            Context context = (Context) composer.consume(Locals.context);
            Function1[] latest = {onResult};
            ResultLauncher launcher = ((ResultHostActivity) context).resultRegistry().register(
                    "export-share", contract, result -> {
                        latest[0].invoke(result);
                    });
            remembered = new Object[] {launcher, latest};
            composer.updateRememberedValue(remembered);
        }
        Object[] slots = (Object[]) remembered;
        ((Function1[]) slots[1])[0] = onResult;
        return (ResultLauncher) slots[0];
    }
}
