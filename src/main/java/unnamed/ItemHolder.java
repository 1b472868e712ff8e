/*
 * Mutable holder for one Item; the field stays null until it is assigned.
 */
package unnamed;

public final class ItemHolder {
    public Item item;

    public ItemHolder() {
        super();
    }
}
