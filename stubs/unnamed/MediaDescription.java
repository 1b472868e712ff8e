// Stand-in for the media player library (renamed internals): the description of one media item to play.
package unnamed;

import android.net.Uri;

public final class MediaDescription {
    public final String mediaId;
    public final Uri uri;

    public MediaDescription(String mediaId, Uri uri) {
        this.mediaId = mediaId;
        this.uri = uri;
    }
}
