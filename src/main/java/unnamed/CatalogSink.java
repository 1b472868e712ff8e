/*
 * Receives a catalog object through its single deliver callback.
 */
package unnamed;

public interface CatalogSink {
    void deliver(Object catalog);
}
