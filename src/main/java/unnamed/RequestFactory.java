/*
 * Builds a ProductRequest for one in-app product id.
 */
package unnamed;

public interface RequestFactory {
    ProductRequest newRequest(InAppProductId productId);
}
