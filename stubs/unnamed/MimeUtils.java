// Stand-in for the image library's MIME helper.
package unnamed;

public final class MimeUtils {
    private MimeUtils() {
    }

    public static boolean isImage(String mimeType) {
        return mimeType.startsWith("image/");
    }
}
