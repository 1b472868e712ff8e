/*
 * Four item changes: adding or removing an item, plain or owned.
 */
package unnamed;

public enum ItemOperation {
    ADD, REMOVE, ADD_OWNED, REMOVE_OWNED;
}
