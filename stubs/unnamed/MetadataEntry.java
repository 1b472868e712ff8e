// Stand-in for the media library's metadata entry type (renamed internal marker interface).
package unnamed;

public interface MetadataEntry {
}
