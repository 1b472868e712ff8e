// Stand-in for the callback of an input image import: the picked image's uri and the imported result (null when the import failed).
package unnamed;

import android.net.Uri;

public interface ImageImportCallback {
    void onImageImported(Uri uri, Object result);
}
