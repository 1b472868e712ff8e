/*
 * Stateless singleton reached through INSTANCE; it declares no other members.
 */
package unnamed;

public final class HavCatalog {
    public static final HavCatalog INSTANCE = new HavCatalog();
}
