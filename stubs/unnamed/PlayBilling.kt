// Stand-in for the Play Billing library (billing is not rebuilt here): only the members
// MultiTaskRunnable kinds 14-18 and ViewHolderWrapper use. Its queries are answered by the one
// store stand-in, PlayStore (unpaid: no purchases).
package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

object BillingResponseCodes {
    /** The request of a failure that belongs to no purchase flow. */
    @JvmField val ERROR: Input = object : Input {
        override fun toString() = "ERROR"
    }
}

/** A response code and message, as the store returns them. */
data class BillingResult(@JvmField val responseCode: Int, @JvmField val debugMessage: String)

/** One product of a product-details query. */
class QueryProductDetailsParams(@JvmField val productId: String?, @JvmField val productType: String?)

class QueryParamsBuilder {
    @JvmField var productId: String? = null
    @JvmField var productType: String? = null
    fun build() = QueryProductDetailsParams(productId, productType)
}

class ProductDetailsQueryBuilder {
    private var products: List<QueryProductDetailsParams> = emptyList()
    fun setProductList(list: List<QueryProductDetailsParams>) {
        products = ArrayList(list)
    }
    fun build(): List<QueryProductDetailsParams> = products
}

fun interface PurchaseListCallback {
    fun onProductDetailsResult(result: BillingResult, details: List<Any?>)
}

fun interface PurchaseCallback {
    fun onPurchasesResult(result: BillingResult, purchases: List<Any?>)
}

/** The store client over PlayStore: its catalogue's details and its purchases. */
class PlayBillingClient {
    private val main = Handler(Looper.getMainLooper())
    private val background: ExecutorService = Executors.newSingleThreadExecutor()

    fun mainHandler(): Handler = main
    fun backgroundExecutor(): ExecutorService = background
    fun disconnectedResult() = BillingResult(-1, "Service disconnected.")
    fun logBillingError(reason: Int, operation: Int, result: BillingResult) {
        android.util.Log.w("BillingClient", "operation $operation failed ($reason): ${result.debugMessage}")
    }

    fun queryProductDetails(params: List<QueryProductDetailsParams>, callback: PurchaseListCallback) {
        val details = PlayStore.queryProductDetails(params.mapNotNull { it.productId })
        main.post { callback.onProductDetailsResult(BillingResult(0, ""), details) }
    }

    /** The store's purchases of [type] ("inapp" or "subs"). */
    fun queryPurchases(type: String): List<Any?> =
        PlayStore.queryPurchases().filter { id -> PlayStore.catalogue.any { it.id == id && it.type == type } }

    companion object {
        /** Runs [callable] on [executor]; [onTimeout] runs on [handler] if it is not done in time. */
        @JvmStatic
        fun executeAsync(callable: Callable<*>, timeoutMs: Long, onTimeout: Runnable, handler: Handler, executor: ExecutorService): Future<*>? {
            return try {
                val future = executor.submit(callable)
                handler.postDelayed({
                    if (!future.isDone && !future.isCancelled) {
                        future.cancel(true)
                        onTimeout.run()
                    }
                }, (timeoutMs * 0.95).toLong())
                future
            } catch (e: Exception) {
                null
            }
        }
    }
}

/** Kind 4: queries purchases of [type] and answers [callback] on the client's main handler. */
class BillingCallable(@JvmField val kind: Int, @JvmField val type: String, @JvmField val client: PlayBillingClient, @JvmField val callback: PurchaseCallback) : Callable<Any?> {
    override fun call(): Any? {
        val purchases = client.queryPurchases(type)
        client.mainHandler().post { callback.onPurchasesResult(BillingResult(0, ""), purchases) }
        return null
    }
}

/** Kind 17: a purchases query timed out; the callback gets a timeout result and no purchases. */
class TimeoutTask(@JvmField val kind: Int, @JvmField val client: PlayBillingClient, @JvmField val callback: PurchaseCallback) : Runnable {
    override fun run() {
        val result = BillingResult(-3, "Timeout communicating with service.")
        client.logBillingError(24, 9, result)
        callback.onPurchasesResult(result, emptyList())
    }
}

/** The product ids to query and where the answers go (kinds 15 and 16). */
class SkuQueryTask(
    @JvmField val products: List<ProductDetailsItem>,
    @JvmField val billingHolder: SkuClientHolder,
    @JvmField val subsListener: Any,
    @JvmField val inAppListener: Any,
)

class SkuClientHolder(private val client: PlayBillingClient) {
    fun client(): PlayBillingClient = client
}
