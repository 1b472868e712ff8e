package unnamed

/**
 * Store details of an in-app product (price, currency), for the product they describe.
 */
interface InAppProductDetails : InAppProduct {
    fun getProduct(): InAppProductId
}
