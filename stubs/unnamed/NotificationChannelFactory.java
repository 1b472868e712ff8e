// Stand-in for the renamed androidx.core NotificationChannelCompat.build(): the platform channel
// with the id the record notification posts to.
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class NotificationChannelFactory {
    public static NotificationChannel create() {
        return new NotificationChannel(ChannelHelper.CHANNEL_ID, ChannelHelper.channelName, NotificationManager.IMPORTANCE_LOW);
    }
}
