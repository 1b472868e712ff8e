// Stand-in for an image decoding request: the MIME type of the source.
package unnamed;

public final class ImageRequest {
    public final String mimeType;

    public ImageRequest(String mimeType) {
        this.mimeType = mimeType;
    }
}
