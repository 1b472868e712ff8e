package unnamed;

import kotlin.jvm.functions.Function2;

/** The app theme: runs content with the app's palette provided (the app has one, dark, palette). */
public final class ComposeBridge {
    private ComposeBridge() {
    }

    public static void provide(boolean darkTheme, Function2 content, Composer composer, int changed) {
        Locals.provide(CompositionLocalMap.EMPTY_MAP.put(Locals.colors, AppColors.dark()), content, composer, changed);
    }
}
