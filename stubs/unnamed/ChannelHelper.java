// Stand-in for the renamed androidx.core NotificationChannelCompat builder step: names the channel
// that NotificationChannelFactory then builds over the platform NotificationChannel.
package unnamed;

public final class ChannelHelper {
    public static final String CHANNEL_ID = "audio_record_player_channel_id";
    public static CharSequence channelName = "Audio record";

    public static void prepareChannel() {
        channelName = "Audio record";
    }
}
