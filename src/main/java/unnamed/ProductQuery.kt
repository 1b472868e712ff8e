package unnamed

// The billing kit's product-details query.
class ProductQuery(@JvmField val productIds: List<String>)
