// Stand-in for a library's list entry type (renamed internals); only its empty array is named.
package unnamed;

public final class ItemEntry {
}
