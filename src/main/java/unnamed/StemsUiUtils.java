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

    /** The export options of a stem's export row: the export's formats and its Export, for the stem that the sheet shows alone. */
    public static void exportOptions(ScreenCallbacks callbacks, RenderOptions modifier, Composer composer, int changed) {
        ApiInstrument stem = ((ExportFormat) ((ScreenViewModel) callbacks).getState().getValue()).instrumentType;
        CommonUtils.ExportDialog(new SingleStemScope(StemMixerViewModel.Companion.toStemType(stem)), modifier == null ? RenderOptions.EMPTY : modifier,
                composer, 0);
    }
}
