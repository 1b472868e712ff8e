// Stand-in for the media library's forwarding source: wraps one source.
package unnamed;

public class SourceWrapper {
    public final Object source;

    public SourceWrapper(Object source) {
        this.source = source;
    }
}
