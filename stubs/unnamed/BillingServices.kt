package unnamed

// Stand-in for the billing kit's service locator (billing is an outside service): its client has
// no store to ask, so every product-details query answers "unavailable".
class BillingServices private constructor() {
    @JvmField
    val billingClient = Client()

    class Client {
        fun getInAppProductDetails(query: ProductQuery): ProductDetailsResult = Unavailable(query)
    }

    /** The answer when no store is reachable: the queried products, none found. */
    class Unavailable(@JvmField val query: ProductQuery) : ProductDetailsResult

    companion object {
        @JvmField
        val INSTANCE = BillingServices()
    }
}
