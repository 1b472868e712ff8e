package unnamed

import android.os.Handler

/**
 * The types GmsBillingGraph wires: the store service (the store connection's manager), the
 * converters between store transactions and the validator, and the retry policy.
 */
interface StoreService {
    /** The store on the device that this service connects to. */
    fun store(): PlayStore = PlayStore

    /** The billing event bus (MultiRoleHolder kind 14) the graph handed to this service, if any. */
    fun events(): MultiRoleHolder? = (this as? BillingErrorHandler)?.eventBus as? MultiRoleHolder
}

interface TransactionValidatorConverter

interface VerifiedTransactionParser

class DefaultTransactionValidatorConverter : TransactionValidatorConverter

class DefaultVerifiedTransactionParser : VerifiedTransactionParser

/** Debug overrides of the billing kit; this build sets none. */
class OverrideParameters

/** Reconnects to the store at most maxRetries times; bus is the graph's billing event bus. */
class RetryPolicy(@JvmField val maxRetries: Int, @JvmField val bus: ModuleHandle) {
    fun shouldRetry(attempt: Int): Boolean = attempt < maxRetries
}

/** The connection to the store: [ready] once connected; [listener] is told of connection errors. */
class BillingClientHolder(@JvmField val retryPolicy: Any?, @JvmField val mainThread: Handler) {
    @JvmField @Volatile var ready = false
    @JvmField var listener: BillingListener? = null
}

/** Registered on BillingErrorHandler; [owner] is the handler that tells it. */
class BillingListener(@JvmField val owner: BillingErrorHandler)

/** The store manager: on a connection failure (kind 14) every listener's synchronizer gets the error. */
class BillingErrorHandler(
    @JvmField val billingClient: BillingClientHolder,
    @JvmField val eventBus: Any?,
    @JvmField val overrideParameters: Any?,
    @JvmField val mainThread: Handler,
) : StoreService {
    @JvmField val handler: Handler = mainThread
    @JvmField val listeners = java.util.concurrent.CopyOnWriteArrayList<BillingListener>()
    @JvmField val synchronizer = PurchaseSynchronizer()
}

/** Keeps the stored purchases in step with the store; remembers the last billing result. */
class PurchaseSynchronizer {
    @JvmField var purchaseStore: DatabaseHolder = DatabaseHolder(PurchaseDao())
    @JvmField var refreshListener: Any? = null
    @JvmField @Volatile var lastResult: BillingResultWrapper? = null
    @JvmField val synced = ArrayList<Any?>()

    fun onBillingResult(result: BillingResultWrapper) {
        lastResult = result
    }

    fun syncPurchases(purchases: List<Any?>) {
        synced.clear()
        synced.addAll(purchases)
    }
}

class DatabaseHolder(@JvmField val dao: Any)

/** The purchases stored on the device. */
class PurchaseDao {
    @JvmField val rows = ArrayList<Any?>()
    val all: List<Any?> get() = ArrayList(rows)
}
