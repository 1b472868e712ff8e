/*
 * Maps each product type to a store code; CONSUMABLE and INAPP share the code inapp.
 */
package unnamed;

public enum ProductType {
    SUBSCRIPTION("subs"), CONSUMABLE("inapp"), INAPP("inapp");

    /** The store's product-type code. */
    public final String code;

    ProductType(String code) {
        this.code = code;
    }
}
