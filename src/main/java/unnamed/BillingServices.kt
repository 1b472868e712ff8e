package unnamed

// The billing kit's service locator: its client asks the store for the details of the queried
// products, as the store's billing client does (the products the store lacks are left out).
class BillingServices private constructor() {
    @JvmField
    val billingClient = Client()

    class Client {
        fun getInAppProductDetails(query: ProductQuery): ProductDetailsResult =
            ProductDetails(query, PlayStore.queryProductDetails(query.productIds))
    }

    /** The store's answer: the details of those queried products that it holds. */
    class ProductDetails(@JvmField val query: ProductQuery, @JvmField val details: List<StoreProduct>) : ProductDetailsResult

    companion object {
        @JvmField
        val INSTANCE = BillingServices()
    }
}
