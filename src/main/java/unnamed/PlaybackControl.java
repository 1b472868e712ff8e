/*
 * Declares pause state, duration, position and seek operations for playback.
 */
package unnamed;

public interface PlaybackControl {
   boolean isPaused();

   long getDuration();

   void setPosition(long position);

   boolean seekTo(SeekTarget target);

   long getPosition();
}
