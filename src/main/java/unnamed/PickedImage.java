// The image the user picked for the SDK's input image importer: its content uri.
package unnamed;

import android.net.Uri;

public final class PickedImage {
    public final Uri uri;

    public PickedImage(Uri uri) {
        this.uri = uri;
    }
}
