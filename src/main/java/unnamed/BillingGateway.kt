package unnamed

// The billing kit's product-details gateway.
interface BillingGateway {
    fun getProductDetails(query: ProductQuery): ProductDetailsResult
}
