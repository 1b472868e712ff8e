package unnamed;

import android.os.Build;

/** UI helpers of the stems screens. */
public final class StemsUiUtils {
    private StemsUiUtils() {
    }

    /** The permissions needed to read and write the user's audio files on this Android version. */
    public static String[] storagePermissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            return new String[] {"android.permission.READ_MEDIA_AUDIO"};
        }
        return new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    }

    /** The export options of an instrument sheet: a node holding the screen's callbacks. */
    public static void exportOptions(ScreenCallbacks callbacks, RenderOptions modifier, Composer composer, int changed) {
        UiNode node = composer.leaf("exportOptions");
        node.modifier = modifier == null ? RenderOptions.EMPTY : modifier;
        node.attributes.put("callbacks", callbacks);
        composer.endNode();
    }
}
