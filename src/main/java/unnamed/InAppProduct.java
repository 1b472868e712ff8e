/*
 * Empty interface; InAppProductDetails extends it to describe store products.
 */
package unnamed;

public interface InAppProduct {
}
