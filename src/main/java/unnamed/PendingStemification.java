package unnamed;

import android.net.Uri;

/** A song handed to the app by another app, waiting to be stemified. */
public final class PendingStemification {
    public final Uri song;

    public PendingStemification(Uri song) {
        this.song = song;
    }
}
