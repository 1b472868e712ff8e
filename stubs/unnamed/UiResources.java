package unnamed;

import android.content.Context;

// Stand-in for the UI toolkit's resource readers (renderer, draws nothing): strings, dimensions
// and drawables come from the Context that the composition provides.
public final class UiResources {
    private UiResources() {
    }

    private static Context context(Composer composer) {
        Context context = (Context) composer.consume(Locals.context);
        if (context == null) {
            throw new IllegalStateException("No Context provided to the composition");
        }
        return context;
    }

    public static String string(int id, Composer composer) {
        return context(composer).getString(id);
    }

    public static String string(int id, Object[] args, Composer composer) {
        return context(composer).getString(id, args);
    }

    /** A dimension resource in dp. */
    public static float dimension(int id, Composer composer) {
        Context context = context(composer);
        return context.getResources().getDimension(id) / context.getResources().getDisplayMetrics().density;
    }

    public static Painter painter(int id, Composer composer, int changed) {
        return new Painter(id);
    }
}
