package com.ralvalor.sdk.billingkit

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.ActionCompletion
import unnamed.AnalyticsLogger
import unnamed.AuthService
import unnamed.BillingEventTracker
import unnamed.FeatureEntry
import unnamed.FlowOperationInfo
import unnamed.InAppManagedProductDetails
import unnamed.InAppProductDetails
import unnamed.InAppProductDetailsProvider
import unnamed.InAppProductId
import unnamed.OperationResult
import unnamed.PlayStore
import unnamed.PremiumChecker
import unnamed.PricingPhase
import unnamed.PurchaseFailed
import unnamed.PurchaseStarted
import unnamed.PurchaseSucceeded
import unnamed.RecurrenceMode
import unnamed.SubscriptionDetails
import unnamed.SubscriptionOffer
import unnamed.StoreService
import unnamed.SyncLock
import unnamed.TransactionValidatorConverter
import unnamed.VerifiedTransactionParser

/**
 * The billing kit's parts that BillingModule wires: its settings, the product index, the stores of
 * verified purchases and product details, and the client facade over the store service. Nothing
 * here grants a purchase: entitlements come only from the store service, which answers unpaid.
 */
class BillingSettings(
    @JvmField val application: Context,
    @JvmField val products: List<Any?>,
    @JvmField val billingPlatform: Int,
    @JvmField val debugLogger: Any?,
)

class ProductIndex(@JvmField val products: List<Any?>)

class TimeProvider {
    fun now(): Long = System.currentTimeMillis()
}

class VerifiedPurchaseStore(
    @JvmField val preferences: SharedPreferences,
    @JvmField val deviceLabel: String,
    @JvmField val timeProvider: TimeProvider,
    @JvmField val parser: VerifiedTransactionParser,
)

class PendingPurchaseTracker {
    @JvmField val pending = ArrayList<Any?>()
}

class PurchaseValidator(
    @JvmField val settings: BillingSettings,
    @JvmField val lock: SyncLock,
    @JvmField val verifiedPurchaseStore: VerifiedPurchaseStore,
    @JvmField val converter: TransactionValidatorConverter,
)

class ProductDetailsStore(@JvmField val preferences: SharedPreferences, @JvmField val productIndex: ProductIndex)

interface BillingFacade

/**
 * The billing kit's client: the products' details and the purchases come from the store service.
 * A purchase is granted only when the store lists it; the screens ask it for product details and
 * start purchases through it.
 */
class BillingClient(
    @JvmField val storeService: StoreService,
    @JvmField val productIndex: ProductIndex,
    @JvmField val pendingPurchaseTracker: PendingPurchaseTracker,
    @JvmField val validator: PurchaseValidator,
    @JvmField val productDetailsStore: ProductDetailsStore,
    @JvmField val verifiedPurchaseStore: VerifiedPurchaseStore,
    @JvmField val debugLogger: Any?,
) : BillingFacade, AuthService, InAppProductDetailsProvider, PremiumChecker {
    private val main = Handler(Looper.getMainLooper())

    /** A one-time product's price, or a subscription's offer: a free trial phase (if any), then the regular price. */
    override fun getInAppProductDetails(productId: InAppProductId): InAppProductDetails? {
        val product = storeService.store().queryProductDetails(listOf(productId.value)).firstOrNull() ?: return null
        if (product.type != "subs") {
            return InAppManagedProductDetails(productId, product.formattedPrice, product.currencyCode, product.priceAmountMicros)
        }
        val regular = PricingPhase(product.formattedPrice, product.currencyCode, product.priceAmountMicros,
            product.billingPeriod ?: "", RecurrenceMode.INFINITE_RECURRING, 0)
        val trial = product.freeTrialPeriod?.let { PricingPhase("", product.currencyCode, 0L, it, RecurrenceMode.FINITE_RECURRING, 1) }
        return SubscriptionDetails(productId, listOf(SubscriptionOffer(listOfNotNull(trial, regular))))
    }

    /**
     * Opens the store's purchase screen; [callback] hears, on the main thread, a success only when the store then
     * lists the product, and a cancel when the user left the screen without buying.
     */
    fun purchase(activity: Activity?, productId: String, callback: ActionCompletion) {
        val operationId = UUID.randomUUID().toString()
        val extras = mapOf<Any?, Any?>("product_id" to productId)
        val bus = storeService.events()
        bus?.dispatchEvent(PurchaseStarted(operationId, extras))
        val result = storeService.store().launchBillingFlow(productId)
        val bought = result.responseCode == PlayStore.OK && productId in storeService.store().queryPurchases()
        bus?.dispatchEvent(
            if (bought) PurchaseSucceeded(operationId, extras)
            else PurchaseFailed(operationId, OperationResult(result.responseCode, result.debugMessage), extras)
        )
        main.post { if (result.responseCode == PlayStore.USER_CANCELED) callback.onCanceled() else callback.onResult(bought) }
    }

    /** A screen's purchase: its start is reported with the screen's record of it ([scopedEvent]). */
    override fun purchase(activity: Activity, productId: String, isSubscription: Boolean, scopedEvent: Any?, callback: ActionCompletion) {
        callback.onStarted(scopedEvent as FlowOperationInfo)
        purchase(activity as Activity?, productId, callback)
    }

    /** The premium offer: the purchase of the app's first product; with no product it ends unpaid. */
    override fun offerPremium(callback: ActionCompletion) {
        val productId = productIndex.products.firstOrNull()?.toString()
        if (productId == null) main.post { callback.onResult(false) } else purchase(null, productId, callback)
    }

    /** Premium while the store lists a purchase. */
    override fun isPremium(): Boolean = storeService.store().queryPurchases().isNotEmpty()
}

/** Builds the program's billing kit (the GMS graph) and logs its events with the app's analytics logger. */
object BillingKit {
    @JvmField @Volatile var client: BillingClient? = null

    private val purchaseListeners = WeakHashMap<Context, MutableList<Runnable>>()

    /** [listener] runs after the store's purchases changed, as the screens of [application] find on resuming. */
    @JvmStatic
    fun addPurchaseListener(application: Context, listener: Runnable) {
        synchronized(purchaseListeners) { purchaseListeners.getOrPut(application) { CopyOnWriteArrayList() }.add(listener) }
    }

    @JvmStatic
    fun start(application: Context, logger: AnalyticsLogger): BillingClient {
        // The app's products are those the store's catalogue lists.
        val products = PlayStore.catalogue.map { it.id }
        val client = BillingModule(BillingSettings(application, products, 1, null)).createFacade() as BillingClient
        @Suppress("UNCHECKED_CAST")
        (client.storeService.events()?.second as? MutableList<Any?>)?.add(BillingEventTracker(logger))
        this.client = client
        (application.applicationContext as Application).registerActivityLifecycleCallbacks(PurchaseRefresh(client))
        return client
    }

    /** Asks the store for its purchases each time a screen of the app resumes; a change goes to the purchase listeners. */
    private class PurchaseRefresh(private val client: BillingClient) : Application.ActivityLifecycleCallbacks {
        private var known = client.storeService.store().queryPurchases()

        override fun onActivityResumed(activity: Activity) {
            val purchases = client.storeService.store().queryPurchases()
            if (purchases != known) {
                known = purchases
                synchronized(purchaseListeners) { purchaseListeners[activity.application] }?.forEach { it.run() }
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    /** The store platform's features: "stems.features.plus" while the store lists a purchase. */
    @JvmStatic
    fun features(): List<FeatureEntry> = if (client?.isPremium() == true) listOf(FeatureEntry("stems.features.plus")) else emptyList()
}
