// Stand-in for the renamed androidx.core NotificationCompat.Builder, over the platform
// Notification.Builder.
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public final class NotificationBuilder {
    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public int priority;
    public PendingIntent contentIntent;
    private boolean ongoing;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** Titles are capped at 5120 characters, as the platform builder does. */
    public static CharSequence createTitle(CharSequence title) {
        if (title != null && title.length() > 5120) {
            return title.subSequence(0, 5120);
        }
        return title;
    }

    public void setOngoing(boolean ongoing) {
        this.ongoing = ongoing;
    }

    @SuppressWarnings("deprecation")
    public Notification build() {
        // Only the title, small icon, priority, content intent and ongoing flag are built in;
        // NotificationCompat.Builder applies every field set on it.
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setContentTitle(contentTitle)
                .setSmallIcon(notification.icon)
                .setPriority(priority)
                .setContentIntent(contentIntent)
                .setOngoing(ongoing);
        return builder.build();
    }
}
