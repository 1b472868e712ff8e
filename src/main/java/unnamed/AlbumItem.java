/*
 * A marker interface: it declares no members, so implementers gain only the type.
 */
package unnamed;

public interface AlbumItem {
}
