package unnamed

/**
 * Account state holding only subscription plans; couponCode is always null, and toString labels it
 * Anonymous.
 */
data class SubscriptionPlansOffer(

    override val subscriptionPlans: List<Any?>

) : AccountState {

    override val couponCode: String?
        get() = null

    override fun toString(): String {
        return "Anonymous(subscriptionPlans=" + subscriptionPlans + ")"
    }
}
