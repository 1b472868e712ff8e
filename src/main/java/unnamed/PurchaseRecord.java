/*
 * A mutable pair of a product reference and its token, both null at first.
 */
package unnamed;

public final class PurchaseRecord {
    public ProductRef product;
    public String token;
}
