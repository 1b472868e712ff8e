package unnamed

// Stand-in for the billing kit's product-details query (billing is an outside service).
class ProductQuery(@JvmField val productIds: List<String>)
