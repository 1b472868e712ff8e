package unnamed

// Stand-in for the billing kit's product-details gateway (billing is an outside service).
interface BillingGateway {
    fun getProductDetails(query: ProductQuery): ProductDetailsResult
}
