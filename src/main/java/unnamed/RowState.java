/*
 * Marker interface, with no members, for a row's state.
 */
package unnamed;

public interface RowState {
}
