/*
 * Returns all stored entries at once, as a raw list, from getAll.
 */
package unnamed;

import java.util.List;

public interface PurchaseStore {
    List getAll();
}
