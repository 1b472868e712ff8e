package com.ralvalor.stems;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/**
 * Test helper: Robolectric's host reads no media file, so MediaMetadataRetriever reports no MIME type and the app
 * refuses a song whose type it takes from the file itself (a URL import's download: FILE_MIME_TYPE_NOT_SUPPORTED).
 * This gives the host what a device reads from the song, its MIME type; tests and the start command call it for the
 * song's Uri before the app reads it.
 */
public final class HostMedia {
    private HostMedia() {
    }

    public static void describe(Context context, Uri song, String mimeType) {
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(context, song), MediaMetadataRetriever.METADATA_KEY_MIMETYPE, mimeType);
    }
}
