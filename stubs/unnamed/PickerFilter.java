// Stand-in for ActivityResultContracts.PickVisualMedia's media types (renamed AndroidX internal):
// DEFAULT picks images and videos.
package unnamed;

public enum PickerFilter {
    DEFAULT(new String[] {"image/*", "video/*"});

    public final String[] mimeTypes;

    PickerFilter(String[] mimeTypes) {
        this.mimeTypes = mimeTypes;
    }
}
