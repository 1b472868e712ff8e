/*
 * Calls one ScreenCallbacks method each time it is invoked as a Kotlin no-argument function,
 * chosen by the int stored at construction, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenCallbackRunner implements Function0 {
    public final ScreenCallbacks callbacks;
    public final int switchingField;

    public ScreenCallbackRunner(ScreenCallbacks screenCallbacks, int i) {
        switchingField = i;
        callbacks = screenCallbacks;
    }

    @Override
    public final Object invoke() {
        int i = switchingField;
        ScreenCallbacks screenCallbacks = callbacks;
        // Codes 0 and 5 call onBackPressed, 1 calls onShown, 2 onHidden and 3 onReady. Codes 4 and
        // 6 and any other value call onDismiss; for example, a runner built with 9 dismisses.
        switch (i) {
            case 0:
                screenCallbacks.onBackPressed();
                return Unit.INSTANCE;
            case 1:
                screenCallbacks.onShown();
                return Unit.INSTANCE;
            case 2:
                screenCallbacks.onHidden();
                return Unit.INSTANCE;
            case 3:
                screenCallbacks.onReady();
                return Unit.INSTANCE;
            case 4:
                screenCallbacks.onDismiss();
                return Unit.INSTANCE;
            case 5:
                screenCallbacks.onBackPressed();
                return Unit.INSTANCE;
            case 6:
                screenCallbacks.onDismiss();
                return Unit.INSTANCE;
            default:
                screenCallbacks.onDismiss();
                return Unit.INSTANCE;
        }
    }
}
