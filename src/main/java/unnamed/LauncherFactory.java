package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function1;

/** Launchers kept by a composition: made once per place, with the latest result callback. */
public final class LauncherFactory {
    private LauncherFactory() {
    }

    public static PermissionLauncher rememberLauncher(ResultContract contract, Function1 onResult, Composer composer, int changed) {
        Object remembered = composer.rememberedValue();
        if (remembered == EmptyMarker.EMPTY) {
            remembered = new PermissionLauncher((Context) composer.consume(Locals.context), contract, onResult);
            composer.updateRememberedValue(remembered);
        }
        PermissionLauncher launcher = (PermissionLauncher) remembered;
        launcher.onResult = onResult;
        return launcher;
    }
}
