/*
 * Captures three no-argument callbacks, a pair, two single-argument functions and render options,
 * and passes all of them to ComposeHelpers2.bpmSection each time it is invoked as a two-argument
 * Kotlin function.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Called with a Composer and an Integer. The constructor's trailing int argument is not stored.
 */
public final class ScreenRenderer implements Function2 {
    public final Function0 loadingCallback;
    public final Function0 emptyCallback;
    public final Function0 errorCallback;
    public final Pair initialPair;
    public final Function1 transform;
    public final Function1 onChange;
    public final RenderOptions options;

    public ScreenRenderer(Function0 function0, Function0 function02, Function0 function03, Pair pair, Function1 function1, Function1 function12, RenderOptions renderOptions, int i) {
        loadingCallback = function0;
        emptyCallback = function02;
        errorCallback = function03;
        initialPair = pair;
        transform = function1;
        onChange = function12;
        options = renderOptions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer or the cast throws ClassCastException. The Integer
        // argument is only null-checked through getClass and its value is never read; the flags
        // passed on come from Composer.updateChangedFlags applied to a fixed constant.
        Composer renderState = (Composer) obj;
        ((Integer) obj2).getClass();
        // Restarts the BPM section with all stored callbacks, the state and fixed flags:
        // ComposeHelpers2.bpmSection.
        ComposeHelpers2.bpmSection(
                loadingCallback,
                emptyCallback,
                errorCallback,
                initialPair,
                transform,
                onChange,
                options,
                renderState,
                Composer.updateChangedFlags(12585985));

        return Unit.INSTANCE;
    }
}
