package unnamed

/** The products a screen offers: their details as the billing service gives them (none when unpaid). */
class ScreenModel(@JvmField val provider: InAppProductDetailsProvider) {
    fun getProductDetails(productId: InAppProductId): InAppProductDetails? = provider.getInAppProductDetails(productId)

    /** The product as the store describes it, or null when the store has no details for it. */
    fun getProduct(productId: InAppProductId): InAppProduct? = getProductDetails(productId)

    /** A request for one product's store details. */
    fun newRequest(productId: InAppProductId): ProductRequest = ProductDetailsRequest(productId)
}

/** A request for the store details of one product. */
class ProductDetailsRequest(@JvmField val productId: InAppProductId) : ProductRequest

/** A subscription's details: its offers, each a list of pricing phases. */
class SubscriptionDetails(private val product: InAppProductId, @JvmField val offers: List<SubscriptionOffer>) : InAppProductDetails {
    override fun getProduct(): InAppProductId = product
}

class SubscriptionOffer(@JvmField val phases: List<PricingPhase>) {
    @JvmField val pricingPhases: List<PricingPhase> = phases
}

/** A phase of an offer: its price, how long a cycle lasts (ISO 8601, e.g. "P1M") and how it recurs. */
class PricingPhase(
    @JvmField val formattedPrice: String,
    @JvmField val currencyCode: String,
    @JvmField val priceAmountMicros: Long,
    @JvmField val billingPeriod: String,
    @JvmField val recurrenceMode: RecurrenceMode,
    @JvmField val cycleCount: Int,
) {
    @JvmField val period = BillingPeriod(billingPeriod)
}

class BillingPeriod(@JvmField val value: String)

enum class RecurrenceMode { INFINITE_RECURRING, FINITE_RECURRING, NON_RECURRING }

/** The product a navigation click selects ("select_sku:<sku>" targets), tracked with the click. */
open class ProductSelection {
    override fun toString(): String = "no_sku_selected"
}

class SkuProductSelection(@JvmField val sku: String, @JvmField val currencyCode: String?) : ProductSelection() {
    override fun toString(): String = "$sku ($currencyCode)"
}
