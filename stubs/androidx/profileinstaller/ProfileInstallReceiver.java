// Stand-in for androidx.profileinstaller.ProfileInstallReceiver: there is no ART profile to install on this host, so a broadcast is only acknowledged.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProfileInstallReceiver extends BroadcastReceiver {
    public void onReceive(Context context, Intent intent) {}
}
