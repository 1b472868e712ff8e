// Stand-in for androidx.activity.result.PickVisualMediaRequest (renamed AndroidX internal): the
// request is the content-picking Intent for the filter's media types.
package unnamed;

import android.content.Intent;

public final class PickerRequests {
    private PickerRequests() {
    }

    public static Intent build(PickerFilter filter) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, filter.mimeTypes);
        return intent;
    }
}
