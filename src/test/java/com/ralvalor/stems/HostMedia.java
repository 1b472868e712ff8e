package com.ralvalor.stems;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/**
 * Test helper: Robolectric's host reads no media file, so MediaMetadataRetriever reports no MIME type and the MIME map
 * knows no extension, and the app refuses the song (FILE_MIME_TYPE_NOT_SUPPORTED). This gives the host what a device
 * reads from the song: its MIME type for the retriever (a URL import's downloaded file) and for its extension (a file
 * shared through a content provider). Tests and the start command call it before the app reads the song.
 */
public final class HostMedia {
    private HostMedia() {
    }

    public static void describe(Context context, Uri song, String mimeType) {
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(context, song), MediaMetadataRetriever.METADATA_KEY_MIMETYPE, mimeType);
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping(MimeTypeMap.getFileExtensionFromUrl(song.toString()), mimeType);
    }
}
