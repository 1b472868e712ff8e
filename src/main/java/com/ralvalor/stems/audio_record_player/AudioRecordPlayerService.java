/*
 * A foreground service that keeps recording alive while showing a low-priority notification that
 * reopens MainActivity. onCreate first creates the notification channel on Android O and later,
 * then promotes the service to the foreground: through ForegroundHelper on Android R and later, or
 * with startForeground and id 6386 on older versions. Binding is refused because onBind returns
 * null, and START_NOT_STICKY tells the system not to recreate the service after it is killed.
 */
package com.ralvalor.stems.audio_record_player;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.ralvalor.stems.R;
import com.ralvalor.stems.main_activity.MainActivity;

import java.util.Objects;

import unnamed.ChannelHelper;
import unnamed.ForegroundHelper;
import unnamed.NotificationBuilder;
import unnamed.NotificationChannelFactory;

final public class AudioRecordPlayerService extends Service {
  public static final int REQUEST_CODE = 0;

  @Override
  public final IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public final void onCreate() {
    super.onCreate();

    int sdkInt = Build.VERSION.SDK_INT;

    // On O and later the channel has to exist before the foreground notification is posted, which
    // is why this step comes first.
    if (sdkInt >= Build.VERSION_CODES.O) {
      ChannelHelper.prepareChannel();
      NotificationChannel channel = NotificationChannelFactory.create();
      NotificationManager manager = this.getSystemService(NotificationManager.class);
      // If the NotificationManager is unavailable, channel creation is skipped and the service
      // still goes to the foreground.
      if (manager != null) {
        manager.createNotificationChannel(channel);
      }
    }

    if (sdkInt >= Build.VERSION_CODES.R) {
      ForegroundHelper.startForegroundCompat(this,
          createNotification());
    } else {
      startForeground(6386,
          createNotification());
    }
  }

  @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
      return Service.START_NOT_STICKY;
    }

  public final Notification createNotification() {
      Intent intent = new Intent(this, MainActivity.class);
      // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity to the front instead of stacking
      // a new copy on top of it.
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
      // FLAG_IMMUTABLE gives the mutability flag that recent Android versions require, and
      // FLAG_UPDATE_CURRENT updates any existing matching PendingIntent in place.
      PendingIntent pendingIntent = PendingIntent.getActivity(
          this, REQUEST_CODE, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

      NotificationBuilder builder =
          new NotificationBuilder(this, "audio_record_player_channel_id");
      builder.contentTitle = NotificationBuilder.createTitle("Stemz record in progress");
      builder.notification.icon = R.drawable.ic_record_notification_small_icon;
      // Low priority
      builder.priority = -1;
      builder.contentIntent = pendingIntent;
      builder.setOngoing(false);

      Notification notification = builder.build();
      Objects.requireNonNull(notification);

    return notification;
  }
}
