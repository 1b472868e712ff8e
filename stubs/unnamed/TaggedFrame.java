// Stand-in for the media library's tagged metadata frame base (renamed internal): a frame and its id.
package unnamed;

public abstract class TaggedFrame implements MetadataEntry {
    public final String id;

    public TaggedFrame(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return this.id;
    }
}
