/*
 * Callback that receives a sample's timestamp, sequence number, TrackFormat and MediaFormat.
 */
package unnamed;

import android.media.MediaFormat;

public interface MediaSampleListener {
    public void onSample(final long timestampUs, final long sequence, final TrackFormat sample, final MediaFormat mediaFormat);
}
