/*
 * Remembers one ResultLauncher per composition slot. On the first composition it registers the
 * contract under a random UUID key and stores the launcher together with a one-element callback
 * box, and later compositions reuse both.
 */
package unnamed;

import java.util.UUID;

import kotlin.jvm.functions.Function1;

/** Launchers kept by a composition: registered once per place with the host activity, with the latest result callback. */
public final class LauncherFactory {
    private LauncherFactory() {
    }

    public static ResultLauncher rememberLauncher(ResultContract contract, Function1 onResult, Composer composer, int changed) {
        Object remembered = composer.rememberedValue();
        if (remembered == EmptyMarker.EMPTY) {
            // The registered lambda reads this box, so it always calls the onResult stored most
            // recently without registering again.
            Function1[] latest = {onResult};
            ResultHostActivity host = (ResultHostActivity) composer.consume(Locals.context);
            remembered = new Object[] {host.resultRegistry().add(UUID.randomUUID().toString(), contract, result -> latest[0].invoke(result)), latest};
            composer.updateRememberedValue(remembered);
        }
        Object[] slots = (Object[]) remembered;
        ((Function1[]) slots[1])[0] = onResult;
        return (ResultLauncher) slots[0];
    }
}
