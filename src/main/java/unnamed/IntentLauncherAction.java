/*
 * Runs one launcher action chosen by kind when invoked. Kind 0 requests the notification
 * permission. Kinds 1 to 4 request audio recording, kind 5 requests storage permissions, kind 6
 * launches a picker request and any other kind opens a generic content chooser. A missing handling
 * activity is caught and shown as a short toast. For kind 0 the result is a Boolean; every other
 * kind returns Unit.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IntentLauncherAction implements Function0 {

    public final int kind;

    public final ActivityLauncher launcher;
    public final Context context;

    /**
     * Sets kind to 0, so invoke performs the notification-permission check.
     */
    public IntentLauncherAction(Context context, ActivityLauncher launcher) {
        kind = 0;
        this.context = context;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        // For kind 0, z records whether a request was actually launched.
        boolean z = false;
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        ActivityLauncher launcher = this.launcher;
        switch (kind) {
            // Stays false below API 33 or when checkSelfPermission returns 0, Android's granted
            // value; only a non-granted result on API 33 or later launches the request and returns
            // true.
            case 0:
                // Asks for the notification permission when it is not granted yet
                if (Build.VERSION.SDK_INT >= 33 && PermissionChecker.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0) {
                    launcher.launch("android.permission.POST_NOTIFICATIONS");
                    z = true;
                }
                return z;
            // Kinds 1 to 4 launch the same RECORD_AUDIO request; an ActivityNotFoundException
            // becomes a toast with duration 0 (short) instead of propagating, and Unit is returned
            // in both cases.
            case 1:
                try {
                    launcher.launch("android.permission.RECORD_AUDIO");
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, com.ralvalor.stems.R.string.audio_record__unable_open_app_settings_message, 0).show();
                }
                return unit;
            case 2:
                try {
                    launcher.launch("android.permission.RECORD_AUDIO");
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, com.ralvalor.stems.R.string.audio_record__unable_open_app_settings_message, 0).show();
                }
                return unit;
            case 3:
                try {
                    launcher.launch("android.permission.RECORD_AUDIO");
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, com.ralvalor.stems.R.string.audio_record__unable_open_app_settings_message, 0).show();
                    return unit;
                }
                return unit;
            case 4:
                try {
                    launcher.launch("android.permission.RECORD_AUDIO");
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, com.ralvalor.stems.R.string.audio_record__unable_open_app_settings_message, 0).show();
                    return unit;
                }
                return unit;
            // Passes whatever storagePermissions returns straight to the launcher.
            case 5:
                try {
                    launcher.launch(StemsUiUtils.storagePermissions());
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, com.ralvalor.stems.R.string.audio_record__unable_open_app_settings_message, 0).show();
                }
                return unit;
            // Builds a picker request with the default filter; with no handling app the toast says
            // the target application was not found.
            case 6:
                try {
                    launcher.launch(PickerRequests.build(PickerFilter.DEFAULT));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, com.ralvalor.stems.R.string.common__target_application_not_found, 0).show();
                    return unit;
                }
                return unit;
            default:
                try {
                    Intent intent = new Intent("android.intent.action.GET_CONTENT");
                    intent.addCategory("android.intent.category.OPENABLE");
                    intent.setType("*/*");
                    launcher.launch(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, com.ralvalor.stems.R.string.common__target_application_not_found, 0).show();
                    return unit;
                }
                return unit;
        }
    }

    /**
     * General constructor; kind selects the branch taken in invoke.
     */
    public IntentLauncherAction(ActivityLauncher launcher, Context context, int kind) {
        this.kind = kind;
        this.launcher = launcher;
        this.context = context;
    }
}
