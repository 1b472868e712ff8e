package unnamed

/**
 * The account kit's state holder (the SDK container's stateHolder): the sign-in status, the
 * account's features per store platform, and a listener called after each change.
 */
interface AccountStore {
    fun snapshot(): AccountStatusSnapshot

    /** Features bought on Google Play (this platform). */
    fun features(): List<FeatureEntry>

    fun appleFeatures(): List<FeatureEntry>

    fun webFeatures(): List<FeatureEntry>

    fun addListener(listener: Runnable)
}

/**
 * AccountRepository's start (kind 0): builds the state from the account store now and after each
 * change it reports. It runs as a coroutine body that completes without suspending.
 */
class AccountRefreshTask(val repository: AccountRepository, continuation: Any?, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val store = repository.repository
        val refresh = Runnable {
            AccountRepository.createState(
                repository, store.snapshot(), store.features(), store.appleFeatures(), store.webFeatures(),
            )?.let { repository.updateState(it) }
        }
        refresh.run()
        store.addListener(refresh)
        return Unit
    }
}
