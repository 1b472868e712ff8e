// Stand-in for an image the user picked: its content uri.
package unnamed;

import android.net.Uri;

public final class PickedImage {
    public final Uri uri;

    public PickedImage(Uri uri) {
        this.uri = uri;
    }
}
