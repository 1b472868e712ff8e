// Stand-in for the social login/events SDK (renamed internals; no server here): Sends broadcasts that only this app receives.
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class LocalBroadcaster {
    public final Context context;
    public LocalBroadcaster(Context context) {
        this.context = context;
    }
    public void broadcast(Intent intent) {
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
    }
}
