package unnamed

import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import com.ralvalor.android.sdk.dynamic_screen.view.DynamicScreenVideoReaderView

/** The loader a load is made with (its name and the SDK version), kept with each load record. */
class DrawableLoaderConfig(@JvmField val name: String, @JvmField val version: String)

/**
 * The page's remote assets: each load (image or video) is recorded from its start to its end, with
 * its placement and loader, so the loads of a placement and their durations can be read back.
 */
class ImageCache {
    class Load(
        @JvmField val path: String,
        @JvmField val placementKey: String,
        @JvmField val instance: String,
        @JvmField val config: DrawableLoaderConfig?,
        @JvmField val startedAt: Long,
    ) {
        @JvmField var durationMs: Long = -1
        @JvmField var success: Boolean = false
    }

    private val pending = HashMap<String, Load>()
    @JvmField val finished = ArrayList<Load>()

    @Synchronized
    fun trackLoadStart(path: String, placementKey: String, instance: String, config: DrawableLoaderConfig?) {
        pending[instance] = Load(path, placementKey, instance, config, System.currentTimeMillis())
    }

    @Synchronized
    fun trackLoadEnd(instance: String, startedAt: Long, success: Boolean) {
        val load = pending.remove(instance) ?: return
        load.durationMs = System.currentTimeMillis() - startedAt
        load.success = success
        finished.add(load)
    }
}

/** The page a load belongs to: its placement, page container and page url. */
class PageSession(@JvmField val placementKey: String, @JvmField val pageContainerId: String, @JvmField val pageUrl: String)

/** Resolves a page's image set (its session, account and device) for an image set binding. */
class ImageSetResolver(
    @JvmField val pageSession: PageSession,
    @JvmField val sessionInfo: PageSessionInfo,
    @JvmField val accountStore: AccountDelegate,
    @JvmField val deviceInfo: android.util.DisplayMetrics,
)

/**
 * Binds an image set action to its view. The pack's image set action carries no image of its own
 * (the images come with image set variant actions), so binding records nothing to load.
 */
class ImageSetBuilder(@JvmField val kind: Int) {
    @JvmField var imageCache: ImageCache? = null
    @JvmField var imageSource: ImageSetResolver? = null
    @JvmField var placementKey: String? = null
    @JvmField var dispatcher: java.util.concurrent.Executor? = null
    @JvmField var userSession: UserSession? = null
    @JvmField var loaderConfig: DrawableLoaderConfig? = null

    fun bind(view: View, action: ImageSetAction) {}
}

/** Loads the images of one image set variant action and records each load's end in the cache. */
class ImageSetVariantLoader(
    @JvmField val imageCache: ImageCache,
    @JvmField val imageLoader: ImageLoader,
    @JvmField val placementKey: String,
    @JvmField val dispatcher: java.util.concurrent.Executor,
    @JvmField val userSession: UserSession,
) {
    @JvmField val loaderConfig: Any = DrawableLoaderConfig("internal_sdk_drawable_loader", "ds_7.08.00")

    fun onLoaded(path: String, instance: String, startedAt: Long, success: Boolean) {
        imageCache.trackLoadEnd(instance, startedAt, success)
        if (!success) DebugLog.warn("Cannot load $path")
    }
}

/** A loaded image for a view's slot: 0 background, 1 foreground, 2 image. */
class SlotImageCallback(
    private val view: View,
    private val loader: ImageSetVariantLoader,
    private val path: String,
    private val instance: String,
    private val startedAt: Long,
    private val slot: Int,
) : ImageLoadCallback {
    override fun onSuccess(drawable: Drawable) {
        when (slot) {
            0 -> view.background = drawable
            1 -> view.foreground = drawable
            else -> (view as ImageView).setImageDrawable(drawable)
        }
        loader.onLoaded(path, instance, startedAt, true)
    }

    override fun onError(e: Exception) = loader.onLoaded(path, instance, startedAt, false)
}

/** An image loaded by the loader straight into its ImageView. */
class ImageViewCallback(
    private val view: ImageView,
    private val loader: ImageSetVariantLoader,
    private val path: String,
    private val instance: String,
    private val startedAt: Long,
    private val slot: Int,
) : ViewLoadCallback {
    override fun onSuccess() = loader.onLoaded(path, instance, startedAt, true)

    override fun onError(e: Exception) = loader.onLoaded(path, instance, startedAt, false)
}

/** A loaded placeholder of a video reader. */
class VideoPlaceholderCallback(
    private val loader: ImageSetVariantLoader,
    private val path: String,
    private val instance: String,
    private val startedAt: Long,
    private val view: DynamicScreenVideoReaderView,
) : ImageLoadCallback {
    override fun onSuccess(drawable: Drawable) {
        view.setSourcePlaceHolder(drawable)
        loader.onLoaded(path, instance, startedAt, true)
    }

    override fun onError(e: Exception) = loader.onLoaded(path, instance, startedAt, false)
}

/** Records a video's preparation (its load) in the cache, like an image load. */
class PlaybackHelper(
    @JvmField val imageCache: ImageCache,
    @JvmField val placementKey: String,
    @JvmField val dispatcher: java.util.concurrent.Executor,
    @JvmField val userSession: UserSession,
) {
    fun onStart(instance: String, startedAt: Long) {
        imageCache.trackLoadStart("video", placementKey, instance, null)
    }

    fun onPrepared(instance: String, startedAt: Long) {
        imageCache.trackLoadEnd(instance, startedAt, true)
    }
}

/** The video reader's prepare listener: the load started when it was set ends when it is prepared. */
class PrepareCallback(private val helper: PlaybackHelper, private val instance: String) : MediaPlayer.OnPreparedListener {
    private val startedAt = System.currentTimeMillis()

    init {
        helper.onStart(instance, startedAt)
    }

    override fun onPrepared(mp: MediaPlayer) = helper.onPrepared(instance, startedAt)
}

/**
 * Billing texts: "{{price}}" and "{{currency}}" in a view's text become the product's price and
 * currency: a one-time product's, or a subscription's base price (the last phase of its last offer,
 * as the web page's price details read it). Without the product's details from the store the text stays.
 */
object BillingText {
    @JvmStatic
    fun format(provider: InAppProductDetailsProvider?, text: String, productId: InAppProductId, interval: String, locale: String?, format: Int?): String {
        val (price, currency, period) = when (val details = provider?.getInAppProductDetails(productId)) {
            is InAppManagedProductDetails -> Triple(details.formattedPrice, details.currencyCode, "")
            is SubscriptionDetails -> details.offers.last().phases.last().let { Triple(it.formattedPrice, it.currencyCode, words(it.billingPeriod)) }
            else -> return text
        }
        return text.replace("{{price}}", price).replace("{{currency}}", currency).replace("{{period}}", period)
    }

    /** A billing period ("P1Y", "P3M", "P7D") in words: "year", "3 months", "7 days". */
    private fun words(period: String): String = java.time.Period.parse(period).let { p ->
        listOf(p.years to "year", p.months to "month", p.days to "day").filter { it.first > 0 }
            .joinToString(" ") { (n, unit) -> if (n == 1) unit else "$n ${unit}s" }
    }
}

/** A password reset provider: the client whose handler runs the reset, and the email lookup. */
interface LoginFlowState {
    val client: PasswordResetClient
    val emailLookup: FetchEmailProvider
}

interface PasswordResetClient {
    val handler: android.os.Handler
    fun requestReset(email: String, callback: ActionCompletion)
}

/** Finds the account email for what the user typed. */
fun interface FetchEmailProvider {
    fun emailFor(input: String): String
}

/** Requests a password reset for the looked-up email on the client's handler. */
class BackgroundTask(
    private val lookup: FetchEmailProvider,
    private val email: String,
    private val client: PasswordResetClient,
    private val callback: ActionCompletion,
) : Runnable {
    override fun run() = client.requestReset(lookup.emailFor(email), callback)
}
