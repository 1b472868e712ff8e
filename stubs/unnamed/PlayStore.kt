// Stand-in for the device's Play Store billing service (billing is not rebuilt): it holds a small
// catalogue of products and the user's purchases, of which there are none. Its purchase screen
// always ends with the user leaving it without buying, so the store answers unpaid; a product that
// the catalogue lacks can't be bought.
package unnamed

/** A catalogue entry: a one-time product ("inapp") or a subscription ("subs") with an optional free trial period. */
class StoreProduct(
    @JvmField val id: String,
    @JvmField val type: String,
    @JvmField val title: String,
    @JvmField val formattedPrice: String,
    @JvmField val currencyCode: String,
    @JvmField val priceAmountMicros: Long,
    @JvmField val billingPeriod: String?,
    @JvmField val freeTrialPeriod: String?,
)

object PlayStore {
    const val OK = 0
    const val USER_CANCELED = 1
    const val ITEM_UNAVAILABLE = 4

    @JvmField
    val catalogue: List<StoreProduct> = listOf(
        StoreProduct("premium_yearly", "subs", "Premium (yearly)", "\$39.99", "USD", 39_990_000L, "P1Y", "P7D"),
        StoreProduct("premium_monthly", "subs", "Premium (monthly)", "\$6.99", "USD", 6_990_000L, "P1M", null),
        StoreProduct("premium_lifetime", "inapp", "Premium (lifetime)", "\$79.99", "USD", 79_990_000L, null, null),
    )

    /** The ids of the products the user owns. */
    @JvmField
    val purchases: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    fun queryProductDetails(ids: Collection<String>): List<StoreProduct> = catalogue.filter { it.id in ids }

    fun queryPurchases(): List<String> = ArrayList(purchases)

    /** The purchase screen for [productId]: the user leaves it without buying. */
    fun launchBillingFlow(productId: String): BillingResult =
        if (catalogue.none { it.id == productId }) BillingResult(ITEM_UNAVAILABLE, "Item $productId is unavailable")
        else BillingResult(USER_CANCELED, "User canceled the purchase of $productId")
}
