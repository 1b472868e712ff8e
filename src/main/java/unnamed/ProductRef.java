/*
 * A mutable product reference whose public id is settable and starts null.
 */
package unnamed;

public final class ProductRef {
    public String id;
}
