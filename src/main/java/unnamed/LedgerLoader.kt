package unnamed

import android.content.SharedPreferences
import android.os.Handler
import org.json.JSONArray
import org.json.JSONObject

/**
 * Loads the purchase ledger stored on the device (MultiTaskRunnable kind 20) and posts the reduced
 * snapshot to the main thread.
 */
class LedgerLoader(@JvmField val billingHolder: LedgerHolder, @JvmField val mainHandler: MainHandlerHolder) {
    /** The snapshot last posted by LedgerPostTask; null when the store holds none. */
    @JvmField @Volatile var loaded: LedgerSnapshot? = null
}

/** What MultiTaskRunnable kind 20 reads: the store, the V1 migration and the reducer. */
class LedgerHolder(
    @JvmField val reducer: LedgerReducer,
    @JvmField val store: LedgerStore,
    @JvmField val migration: LedgerV1Store,
) {
    /** True until the first load; only then are V1 features migrated. */
    @JvmField var migrationPending = true
}

/** The first ledger version's store: a "features" string set under [appKey]. */
class LedgerV1Store(@JvmField val preferences: LazyPreferences, @JvmField val appKey: String)

/** Turns a loaded snapshot into the one the app keeps; the loaded one unchanged here. */
open class LedgerReducer {
    open fun reduce(snapshot: LedgerSnapshot?): LedgerSnapshot? = snapshot
}

/** The ledger as JSON under "inventory" in [preferences]. */
class LedgerStore(@JvmField val preferences: LazyPreferences) {
    fun save(snapshot: LedgerSnapshot) {
        val json = JSONObject()
        json.put("subscriptions", JSONArray(snapshot.subscriptions.map { it as SubscriptionRecord }.map {
            JSONObject().put("sku", it.sku).put("app_key", it.appKey).put("device_type", it.deviceType.name.lowercase())
                .put("is_in_introductory_offer", it.isInIntroductoryOffer).put("introductory_offer_type", it.introductoryOfferType)
                .put("current_period_end_at", it.currentPeriodEndAt).put("purchased_at", it.purchasedAt)
                .put("purchase_id", it.purchaseId).put("is_canceled", it.isCanceled)
        }))
        json.put("products", JSONArray(snapshot.products.map { it as ProductRecord }.map {
            JSONObject().put("sku", it.sku).put("app_key", it.appKey).put("device_type", it.deviceType.name.lowercase())
                .put("purchased_at", it.purchasedAt).put("purchase_id", it.purchaseId)
        }))
        json.put("consumables", JSONArray(snapshot.consumables.map { it as ConsumableRecord }.map {
            JSONObject().put("sku", it.sku).put("app_key", it.appKey).put("device_type", it.deviceType.name.lowercase())
                .put("purchased_at", it.purchasedAt).put("consumed", it.consumed).put("consumed_at", it.consumedAt)
                .put("purchase_id", it.purchaseId)
        }))
        json.put("features", JSONArray(snapshot.features.map { it as FeatureRecord }.map {
            JSONObject().put("app_key", it.appKey).put("device_type", it.deviceType.name.lowercase()).put("feature_id", it.featureId)
        }))
        json.put("wallets", JSONArray(snapshot.wallets.map { it as WalletRecord }.map {
            JSONObject().put("currency", it.currency).put("balance", it.balance)
        }))
        (preferences.value as SharedPreferences).edit().putString("inventory", json.toString()).apply()
    }

    companion object {
        @JvmStatic
        fun parseDeviceType(value: String): StoreDeviceType = when (value.lowercase()) {
            "android" -> StoreDeviceType.ANDROID
            "ios" -> StoreDeviceType.IOS
            else -> StoreDeviceType.UNKNOWN
        }
    }
}

class MainHandlerHolder(@JvmField val handler: Handler)

/** Kind 1: hands [result] to [loader] on the main thread. */
class LedgerPostTask(@JvmField val loader: LedgerLoader, @JvmField val result: LedgerSnapshot?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        loader.loaded = result
    }
}
