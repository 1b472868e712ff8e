package unnamed

/**
 * The types GmsBillingGraph wires: the store service (the store connection's manager), the
 * converters between store transactions and the validator, and the retry policy.
 */
interface StoreService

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
