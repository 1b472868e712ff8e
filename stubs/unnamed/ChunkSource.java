// Stand-in for a source of data chunks.
package unnamed;

public interface ChunkSource {
}
