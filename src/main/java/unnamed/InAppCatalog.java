/*
 * A single shared instance, reached through INSTANCE; it holds no state.
 */
package unnamed;

public final class InAppCatalog {
    public static final InAppCatalog INSTANCE = new InAppCatalog();
}
