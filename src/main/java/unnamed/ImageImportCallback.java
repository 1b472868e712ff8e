// The SDK's input image importer: the callback told of an import's result (the picked image's uri and the imported
// result, null when the import failed).
package unnamed;

import android.net.Uri;

public interface ImageImportCallback {
    void onImageImported(Uri uri, Object result);
}
