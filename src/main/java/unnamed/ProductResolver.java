/*
 * Maps an InAppProductId to its InAppProduct through a single method.
 */
package unnamed;

public interface ProductResolver {
    InAppProduct getProduct(InAppProductId inAppProductId);
}
