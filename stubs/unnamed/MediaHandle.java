// Stand-in for the media player library (renamed internals): a media source made from a MediaDescription.
package unnamed;

public class MediaHandle {
    public final MediaDescription description;

    public MediaHandle(MediaDescription description) {
        this.description = description;
    }
}
