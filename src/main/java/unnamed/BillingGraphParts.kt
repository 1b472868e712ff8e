package unnamed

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
