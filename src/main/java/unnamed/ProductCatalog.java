/*
 * Declares prefetching from a raw list and type lookup by reference.
 */
package unnamed;

import java.util.ArrayList;

public interface ProductCatalog {
    void prefetch(ArrayList a0);
    Object typeOf(ProductRef product);
}
