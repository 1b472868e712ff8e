// Stand-in for the media library's track format: the sample MIME type of a media format.
package unnamed;

public final class Format {
    public final String sampleMimeType;

    public Format(MediaFormat2 format) {
        this.sampleMimeType = format.sampleMimeType;
    }
}
