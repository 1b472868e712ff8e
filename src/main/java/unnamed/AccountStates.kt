package unnamed

/**
 * Signed in (account null when anonymous), with the entitlements derived from the account's
 * features.
 */
data class LoggedInState(
    val account: SignedInAccount?,
    override val subscriptionPlans: List<Any?>,
) : AccountState {
    override val couponCode: String?
        get() = null

    override fun isLoggedIn(): Boolean = true

    override fun getUserId(): String? = account?.userId

    override fun getEmail(): String? = account?.email
}

/** Just logged out of the given account; no entitlements. */
data class LoggedOutState(private val userId: String?, private val email: String?) : AccountState {
    override val subscriptionPlans: List<Any?>
        get() = emptyList()

    override val couponCode: String?
        get() = null

    override fun getUserId(): String? = userId

    override fun getEmail(): String? = email
}
