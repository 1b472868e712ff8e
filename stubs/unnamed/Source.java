// Stand-in for a media source that SourceWrapper forwards to.
package unnamed;

public interface Source {
}
