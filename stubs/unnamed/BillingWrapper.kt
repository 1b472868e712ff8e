package unnamed

import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap

// Stand-in for the social SDK's in-app purchase wrapper around the store's billing client, reached
// by reflection (billing is an outside service): holds the client, its reflected classes and
// methods, and the purchase, subscription and SKU details seen so far.
class BillingWrapper(
    @JvmField val billingClient: Any,
    @JvmField val clientClass: Class<*>,
    @JvmField val skuDetailsClass: Class<*>,
    @JvmField val historyRecordClass: Class<*>,
    @JvmField val skuListenerClass: Class<*>,
    @JvmField val historyListenerClass: Class<*>,
    @JvmField val skuJsonMethod: Method,
    @JvmField val historyJsonMethod: Method,
    @JvmField val querySkuDetailsMethod: Method,
    @JvmField val queryHistoryMethod: Method,
    @JvmField val paramsWrapper: SkuParamsWrapper,
) {
    companion object {
        @JvmField
        var instance: BillingWrapper? = null
        @JvmField
        val purchaseDetailsMap = ConcurrentHashMap<String, Any>()
        @JvmField
        val subscriptionDetailsMap = ConcurrentHashMap<String, Any>()
        @JvmField
        val skuDetailsMap = ConcurrentHashMap<String, Any>()

        @JvmStatic
        fun tag(): String = "BillingWrapper"
    }
}
