// Stand-in for the source TypedHolder.buildEmpty reads from.
package unnamed;

public interface EntrySource {
}
