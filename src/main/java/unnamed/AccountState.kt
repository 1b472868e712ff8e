package unnamed

/** The state of the signed-in account, as the account repository hands it to its listeners. */
interface AccountState {
    val subscriptionPlans: List<Any?>
    val couponCode: String?
    fun isLoggedIn(): Boolean = false
    fun getUserId(): String? = null
    fun getEmail(): String? = null
    fun isReady(): Boolean = true
}
