package unnamed

/**
 * What the pack's predicate filters are checked against: the user's premium access, the ledger of
 * purchases, this app's id, the navigation flow (its intro offer) and the data source's attributes.
 * Access and the ledger follow the store: unpaid, there is no access and the ledger is empty.
 */
class FilterContext(
    @JvmField val accessSource: AccessSource,
    @JvmField val keys: FilterKeys,
    @JvmField val sdkComponent: Any?,
    @JvmField val ledger: PurchaseLedger,
    @JvmField val baseConfig: AppIdentity,
    @JvmField val navigationState: NavigationFlowState,
)

fun interface AccessSource {
    fun current(): Access
}

sealed class Access

object NoAccess : Access()

object GrantedAccess : Access()

class ConditionalAccess(@JvmField val detail: AccessDetail) : Access()

class AccessDetail(@JvmField val eligible: Boolean)

/** The predicate keys with a meaning of their own. */
class FilterKeys(
    @JvmField val accessKey: String,
    @JvmField val eligibilityKey: String,
    @JvmField val ownershipKey: String,
    @JvmField val introOfferKey: String,
    @JvmField val dataSourceState: DataSourceState,
)

/** The attributes that "ds_state <name>" predicates read. */
class DataSourceState(@JvmField val attributes: Map<String, Any?>)

fun interface PurchaseLedger {
    fun snapshot(): LedgerEntries
}

class LedgerEntries(@JvmField val entries: List<LedgerEntry>)

/** A purchase: the app it was made for, on which platform, and the feature it unlocks. */
class LedgerEntry(@JvmField val appId: String, @JvmField val platform: DevicePlatform, @JvmField val feature: String)

enum class DevicePlatform { ANDROID, IOS, WEB }

class AppIdentity(@JvmField val applicationId: String)

/** The navigation flow that runs, if any (its offer's products give the intro offer). */
class NavigationFlowState(@JvmField var value: LayerNavigationFlowHolder)

class LayerNavigationFlowHolder(@JvmField val layerNavigationFlow: LayerNavigationFlow?)

class LayerNavigationFlow(@JvmField val offerConfig: OfferConfig)

class OfferConfig(@JvmField val productKeys: List<String>)

data class ProductKey(val value: String)

/** Eligible to an intro offer when the store has the details of every product of the offer. */
object IntroEligibility {
    @JvmStatic
    fun isEligible(products: List<ProductKey>, sdkComponent: Any?): Boolean {
        val provider = AppContainer.instance.inAppProductDetailsProvider
        return products.isNotEmpty() && products.all { provider.getInAppProductDetails(InAppProductId(it.value)) != null }
    }
}

/** A ledger entry predicate that gives the same answer for every entry (kind 7: any entry). */
class ConstantPredicate(@JvmField val kind: Int, @JvmField val marker: Byte) : (Any?) -> Any? {
    override fun invoke(entry: Any?): Any? = kind == 7
}

/**
 * A ledger entry predicate from a feature descriptor: kind 0 "feature", kind 1
 * "appId|platform|feature" ("*" matches anything).
 */
class FeatureDescriptorPredicate(@JvmField val kind: Int, @JvmField val parts: List<String>) : (Any?) -> Any? {
    override fun invoke(entry: Any?): Any? {
        val e = entry as LedgerEntry
        fun match(part: String, value: String) = part == "*" || part == value
        return if (kind == 0) {
            match(parts[0], e.feature)
        } else {
            match(parts[0], e.appId) && match(parts[1], e.platform.name.lowercase()) && match(parts[2], e.feature)
        }
    }
}

/** The dynamic screens' filter selector over this app's filter context. */
object DynamicScreenFilters {
    @JvmStatic
    val context: FilterContext by lazy {
        FilterContext(
            { if ((AppContainer2.instance.networkMonitor.value as NetworkMonitor).hasFullAccess()) GrantedAccess else NoAccess },
            FilterKeys("has_access", "is_eligible", "owns_app", "is_intro_offer_eligible", DataSourceState(emptyMap())),
            null,
            // The store's features are the ledger of this app's purchases on Android.
            { LedgerEntries(com.ralvalor.sdk.billingkit.BillingKit.features().map { LedgerEntry(AppHolder.instance.application.packageName, DevicePlatform.ANDROID, it.key) }) },
            AppIdentity(AppHolder.instance.application.packageName),
            NavigationFlowState(LayerNavigationFlowHolder(null)),
        )
    }

    @JvmStatic
    val selector: FilterSelector by lazy { FilterSelector(FilterMatcher(context)) }
}
