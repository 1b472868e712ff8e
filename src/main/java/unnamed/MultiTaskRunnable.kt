/*
 * Runs one of many unrelated background or main-thread jobs, chosen by an integer kind and applied
 * to an untyped target object. Each branch of run casts the target to the one type it expects, so
 * a kind paired with the wrong target type fails with a ClassCastException when run executes. The
 * jobs include flushing buffered analytics events to a writer handler, moving preference-stored
 * events into a database, loading an emoji font, rebuilding a purchase ledger from preferences,
 * issuing billing queries, resetting a bandwidth meter on a network change and sending process
 * lifecycle events. Apart from the two fields, all state used here lives in the targets.
 */
package unnamed

import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.os.Trace
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import com.google.android.material.button.MaterialButton
import com.google.common.collect.ImmutableList
import com.google.android.material.datepicker.MaterialCalendarGridView
import com.google.android.material.timepicker.ClockFaceView
import com.ralvalor.sdk.eventkit.internal.database.StoredEventDatabase
import com.ralvalor.sdk.eventkit.internal.database.StoredEvent as StoredEventEntity
import java.nio.MappedByteBuffer
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Runnable that runs one of several unrelated tasks, selected by [kind], on [target].
 */
class MultiTaskRunnable : Runnable {
    /**
     * Selects the branch in run. Values 0 to 28 have their own branch, and any other value falls
     * through to the ErrorReporter branch.
     */
    @JvmField
    val kind: Int
    /**
     * The object the selected branch works on. Its runtime type must match what that branch casts
     * to.
     */
    @JvmField
    val target: Any?

    @Suppress("unused")
    constructor(host: ChatHost?, flag: Int) {
        // Always kind 8, whose branch casts the target to ChatHost. The flag argument is not used.
        this.kind = 8
        this.target = host
    }

    /**
     * Stores kind and target as given, with no check that they belong together.
     */
    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    @Suppress("unused")
    constructor(host: ChatHost?, message: PlayerMessage?) {
        // Always kind 9. Only the message is kept, because branch 9 casts the target to
        // PlayerMessage and the host is dropped.
        this.kind = 9
        this.target = message
    }

    /**
     * Kind 12. It fetches the font and requires result code 0, then builds a typeface and a
     * memory-mapped font file and parses the file into an EmojiMetadataRepo. Success goes to the
     * callback's onLoaded. Any throwable from fetch, build or parse goes to onFailed instead, and
     * cleanup runs after either outcome.
     */
    private fun loadEmojiFont() {
        with(this.target as EmojiInitializer) {
            synchronized(lock) {
                // With no callback registered there is nobody to notify, so the method returns
                // before fetching and does not call cleanup.
                if (loadCallback == null) return
            }
            try {
                val gh: FontFetchResult = fetchFonts()
                val downloadStatus: Int = gh.resultCode
                if (downloadStatus == 2) {
                    synchronized(lock) {}
                }
                // Every nonzero code, 2 included, becomes an exception that the outer catch routes
                // to onFailed.
                if (downloadStatus != 0) {
                    throw RuntimeException("fetchFonts result is not OK. ($downloadStatus)")
                }
                val br: EmojiMetadataRepo = try {
                    Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                    Trace.beginSection("TypefaceCompat.createFromFontInfo")
                    val typeface: Typeface? = try {
                        TypefaceCompat.impl.createFromFontInfo(context, arrayOf(gh), 0)
                    } catch (t: Throwable) {
                        Trace.endSection()
                        throw t
                    }
                    Trace.endSection()
                    // A mapped buffer and a typeface are both needed. If either is null, the run
                    // fails through the outer catch.
                    val buffer: MappedByteBuffer? = FontFileOpener.mapFile(context, gh.uri)
                    if (buffer == null || typeface == null) {
                        throw RuntimeException("Unable to open file.")
                    }
                    val metadataRepo = try {
                        Trace.beginSection("EmojiCompat.MetadataRepo.create")
                        EmojiMetadataRepo(typeface, MetadataParser.read(buffer))
                    } catch (t: Throwable) {
                        Trace.endSection()
                        throw t
                    }
                    Trace.endSection()
                    metadataRepo
                } catch (t: Throwable) {
                    Trace.endSection()
                    throw t
                }
                Trace.endSection()
                // The callback is read again under the lock with a safe call, so a callback
                // cleared since the first check is skipped rather than dereferenced.
                synchronized(lock) {
                    loadCallback?.onLoaded(br)
                }
                // The return after cleanup keeps the success path out of the failure handler
                // below.
                cleanup()
                return
            } catch (t: Throwable) {
                synchronized(lock) {
                    // Reached for any throwable in the fetch, build or parse steps, including the
                    // RuntimeExceptions thrown above.
                    loadCallback?.onFailed(t)
                }
                cleanup()
            }
        }
    }

    /**
     * Dispatches on kind. Every branch runs synchronously on the calling thread; some of them post
     * further work to handlers.
     */
    override fun run() {
        when (kind) {
            0 -> (target as RefreshTarget).refresh()
            1 -> (target as PlayerHolder).delegate.update()
            2 -> (target as ReceiptLoader).load()
            3 -> {
                // Kind 3 takes everything currently buffered as one batch. For example, 5 buffered
                // events become a JSONArray of 5 with eventsCount 5, and the buffer is left empty.
                val bEvent = target as EventBatch

                val bufferedEvents = bEvent.pendingEvents as ArrayList<JSONObject>
                val eventsCount = bufferedEvents.size
                val jsonEvents = JSONArray()
                for (jsonObject in bufferedEvents) {
                    jsonEvents.put(jsonObject)
                }
                // The buffer is cleared after copying, so events added later go into the next
                // batch rather than this one.
                bufferedEvents.clear()

                // Kind 3 reads the endpoint from settings and passes mode 0 to BatchFlushTask.
                // Kind 24 does the same work but reads config and passes 1.
                val eventsEndpointUrl = (bEvent.settings as EventBatchSettings).endpoint
                val eventWriterTaskHolder = bEvent.writer as HandlerHolder
                val childWriterRunnable: Runnable =
                    BatchFlushTask(bEvent, eventsEndpointUrl, jsonEvents, eventsCount, 0)
                (eventWriterTaskHolder.handler as Handler).post(childWriterRunnable)
            }
            // Kind 4 reads the popup state, reports it, and only then stores it. During
            // onPopupShowingChanged, wasPopupShowing therefore still holds the previous value.
            4 -> with(this.target as PopupStateHandler) {
                val hireState = autoCompleteTextView.isPopupShowing
                onPopupShowingChanged(hireState)
                wasPopupShowing = hireState
            }
            5 -> (target as FirstXpStepView).showValidated()
            // Kind 6 moves events kept as a JSON string in preferences into the
            // StoredEventDatabase, then removes the preference entry.
            6 -> {
                val mThis = target as EventRepositoryMigrator
                val events: MutableList<KitEvent> = ArrayList()
                val eventRepoPreference = mThis.preferences as SharedPreferences
                // Null means the key is absent. Nothing is then migrated and the preferences are
                // left untouched.
                val storedEventsJson = eventRepoPreference.getString("events", null)
                if (storedEventsJson != null) {
                    try {
                        val jsonArray = JSONArray(storedEventsJson)
                        val jsonArrayLength = jsonArray.length()
                        val eventList: MutableList<KitEvent> = ArrayList(jsonArrayLength)
                        for (index in 0 until jsonArrayLength) {
                            val jsonEvent = jsonArray.getJSONObject(index)
                            eventList.add(EventJsonConverter.fromJson(jsonEvent, -1))
                        }
                        // Events are added only after the whole array parses. One malformed
                        // element discards the entire batch, and the failure is logged.
                        events.addAll(eventList)
                    } catch (e: JSONException) {
                        AppLogger.error("EventRepositoryMigrator", "Events load from repository failed", e)
                    }
                }
                // The list is empty when the key is missing, the JSON failed to parse or the array
                // was empty. In all these cases the key is not removed, so a parse failure leaves
                // the stored string in place for a later run.
                if (events.isNotEmpty()) {
                    val newEvents = mutableListOf<StoredEventEntity>()
                    events.forEach { storedEvent ->
                        try {
                            val jsonEvent = EventJsonConverter.toJson(storedEvent)
                            // Each event is re-serialised and wrapped with id 0. An event that
                            // fails conversion is logged and left out, while the rest still go in.
                            newEvents.add(StoredEventEntity(0, jsonEvent))
                        } catch (e: JSONException) {
                            AppLogger.error("EventRepositoryMigrator", "Events conversion to json failed", e)
                        }
                    }
                    val storedEventDao = (mThis.eventDatabase as StoredEventDatabase).storedEventDao()
                    DatabaseExecutor.execute(storedEventDao.database, false, true, LambdaDispatcher(14, storedEventDao, newEvents))
                    // The key is removed only after the insert has been handed to
                    // DatabaseExecutor. apply writes the change asynchronously.
                    eventRepoPreference.edit().remove("events").apply()
                }
            }
            // Kind 7 generates a fresh audio session id. If it differs from the id visible on the
            // current thread, it publishes the new id to the reader thread and to the playback
            // handler.
            7 -> with(this.target as AudioSessionHolder) {
                val state = sessionIdState
                var audioId: Int = AudioUtil.getAudioManager(context).generateAudioSessionId()
                // A returned -1 is stored as 0.
                if (audioId == -1) {
                    audioId = 0
                }
                val looper = Looper.myLooper()
                // Each thread reads its own copy of the shared session id.
                val currentId: Any?
                if (looper == (state.readerHandler as HandlerWrapper).handler.looper) {
                    currentId = state.readerValue
                } else {
                    // Outside the reader looper, the caller must be on the writer looper, or
                    // checkState fails.
                    Checks.checkState(looper == (state.writerHandler as HandlerWrapper).handler.looper)
                    currentId = state.writerValue
                }

                // Example: current id 0 and generated 17. writerValue becomes 17, a
                // StateUpdateRunnable carrying 17 is posted to the reader, and message 40 with
                // arg1 17 is sent. If the ids match, nothing is sent.
                if ((currentId as Int) != audioId) {
                    state.writerValue = audioId
                    val updateEvent = StateUpdateRunnable(state, audioId, 0)
                    val readerHandler = state.readerHandler as HandlerWrapper
                    // The update is posted only while the reader's looper thread is alive.
                    if (readerHandler.handler.looper.thread.isAlive) {
                        readerHandler.post(updateEvent)
                    }

                    val ri = internalPlayer.playbackHandler
                    // The message goes to the front of the playback queue, so it is handled before
                    // messages already waiting. The holder is recycled once the message has been
                    // sent.
                    val holder = HandlerWrapper.obtainSystemMessage()
                    val handler = ri.handler
                    val msg: Message = handler.obtainMessage(40, audioId, 0)
                    holder.message = msg
                    handler.sendMessageAtFrontOfQueue(msg)
                    holder.recycle()
                }
            }
            8 -> {
                // Kind 8 sends event 1034 with a ListenerEvent(3) payload, stamped with the
                // collector's current event time.
                val host = this.target as ChatHost

                val collector = host.analyticsCollector
                val eventTime = collector.currentEventTime()

                collector.sendEvent(eventTime, 1034, ListenerEvent(3))
            }
            // Kind 9 hands the message to its target on this thread. The finally block marks it
            // processed even when handleMessage throws.
            9 -> with(this.target as PlayerMessage) {
                try {
                    synchronized(this) {}
                    try {
                        messageTarget.handleMessage(type, payload)
                    } finally {
                        markAsProcessed(true)
                    }
                } catch (error: PlaybackError) {
                    // A PlaybackError is logged and then rethrown wrapped in a RuntimeException.
                    Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", error)
                    throw RuntimeException(error)
                }
            }
            10 -> ShutdownTask.execute(this.target as ShutdownTask)
            // Kind 11 converts the payload through DeliveryFactory before passing it to the
            // listener.
            11 -> with(this.target as DeliveryTask) {
                listener.deliver(DeliveryFactory.create(payload))
            }
            12 -> loadEmojiFont()
            // Kind 13 restores the saved view state into the view lifecycle owner's registry
            // controller. The also block clears the field only after performRestore has returned.
            13 -> (target as ViewStateFragment).viewLifecycleOwner.savedStateRegistryController
                .performRestore((target as ViewStateFragment).savedViewRegistryState).also {
                    (target as ViewStateFragment).savedViewRegistryState = null
                }
            14 -> {
                // Kind 14 builds one error result and passes that same instance to every
                // listener's synchronizer. With no listeners, only the log line is written.
                val manager = target as BillingErrorHandler
                Log.e("GmsBillingManager", "Connection to play store has failed.")
                val finalResult = BillingResultWrapper(BillingResponseCodes.ERROR, PurchaseErrorCode.STORE_SERVICE_UNAVAILABLE)
                for (messages in manager.listeners) {
                    ((messages as BillingListener).owner.synchronizer as PurchaseSynchronizer).onBillingResult(finalResult)
                }
            }
            // Kind 15 adds two parameter entries per product, one with type subs and one with type
            // inapp. For example, products a and b give a subs list of a/subs and b/subs and an
            // inapp list of a/inapp and b/inapp. Two queries are then sent, each with its own
            // listener, and an empty product list still sends both with empty lists.
            15 -> with(this.target as SkuQueryTask) {
                val subsParamList: MutableList<QueryProductDetailsParams> = ArrayList()
                val inAppParamList: MutableList<QueryProductDetailsParams> = ArrayList()

                for (productDetailsItem in products as List<ProductDetailsItem>) {
                    val productDetailsParamsSubs = QueryParamsBuilder()
                    productDetailsParamsSubs.productId = productDetailsItem.productId
                    productDetailsParamsSubs.productType = "subs"
                    subsParamList.add(productDetailsParamsSubs.build())

                    val productDetailsParamsInApp = QueryParamsBuilder()
                    productDetailsParamsInApp.productId = productDetailsItem.productId
                    productDetailsParamsInApp.productType = "inapp"
                    inAppParamList.add(productDetailsParamsInApp.build())
                }

                val paramsSubs = ProductDetailsQueryBuilder()
                paramsSubs.setProductList(subsParamList)
                val productDetailsQueryParamsSubs = paramsSubs.build()

                billingHolder.client().queryProductDetails(
                    productDetailsQueryParamsSubs,
                    subsListener as PurchaseListCallback
                )

                val paramsInApp = ProductDetailsQueryBuilder()
                paramsInApp.setProductList(inAppParamList)
                val productDetailsQueryParamsInApp = paramsInApp.build()

                billingHolder.client().queryProductDetails(
                    productDetailsQueryParamsInApp,
                    inAppListener as PurchaseListCallback
                )
            }
            // Kind 16 queries purchases, first inapp and then subs, each with a 30000 ms timeout
            // and a TimeoutTask fallback. Each type is handled independently, so a failure for
            // inapp does not stop the subs query.
            16 -> with(this.target as SkuQueryTask) {
                val holder = billingHolder

                val inAppCallback = inAppListener as PurchaseCallback
                val inAppClient = holder.client()
                if (PlayBillingClient.executeAsync(
                        BillingCallable(4, "inapp", inAppClient, inAppCallback),
                        30000L,
                        TimeoutTask(17, inAppClient, inAppCallback),
                        inAppClient.mainHandler(),
                        inAppClient.backgroundExecutor()
                    ) == null
                ) {
                    // A null return from executeAsync means the query was not started. The
                    // callback then receives the client's disconnected result and an empty list at
                    // once, after error 25, 9 is logged.
                    val result = inAppClient.disconnectedResult()
                    inAppClient.logBillingError(25, 9, result)
                    inAppCallback.onPurchasesResult(result, ImmutableList.of<Any>())
                }

                val subsCallback = subsListener as PurchaseCallback
                val subsClient = holder.client()
                if (PlayBillingClient.executeAsync(
                        BillingCallable(4, "subs", subsClient, subsCallback),
                        30000L,
                        TimeoutTask(17, subsClient, subsCallback),
                        subsClient.mainHandler(),
                        subsClient.backgroundExecutor()
                    ) == null
                ) {
                    val result = subsClient.disconnectedResult()
                    subsClient.logBillingError(25, 9, result)
                    subsCallback.onPurchasesResult(result, ImmutableList.of<Any>())
                }
            }
            // Kind 17 sets the loading flag to false.
            17 -> (this.target as ViewModelState).loadingState.value = false
            // Kind 18 reads every stored purchase. An empty store triggers the refresh listener;
            // otherwise the stored purchases are synced.
            18 -> with(this.target as PurchaseSynchronizer) {
                val dao = (purchaseStore as DatabaseHolder).dao as PurchaseDao
                val allPurchase = dao.all

                if (allPurchase.isEmpty())
                    (refreshListener as RefreshTarget).refresh()
                else
                    syncPurchases(allPurchase)
            }
            19 -> with(this.target as WeakListenerHolder) {
                synchronized(listeners as ArrayList<*>) {
                    val appIter = (listeners as ArrayList<*>).iterator()
                    if (appIter.hasNext()) {
                        val appRef = appIter.next()
                        if (appRef == null) {
                            throw NullPointerException()
                        }
                        throw ClassCastException()
                    }
                }
            }
            // Kind 20 rebuilds a LedgerSnapshot from preferences, falling back to data from the
            // first ledger version when needed. It passes the snapshot through the reducer and
            // posts the result as a LedgerPostTask with mode 1 to the main handler.
            20 -> with(this.target as LedgerLoader) {
                val mThis = billingHolder as LedgerHolder
                val user = mThis.reducer as LedgerReducer
                val isMigrating = mThis.migrationPending

                // The pending flag is cleared before any parsing. A later JSONException therefore
                // still leaves it false, and the fallback is attempted only on this run.
                mThis.migrationPending = false

                val ledgerStore = mThis.store as LedgerStore

                // The default "no_storage" marks a missing key. Both it and null lead to a null
                // snapshot.
                val stringJSONObject = ((ledgerStore.preferences as LazyPreferences).value as SharedPreferences)
                    .getString("inventory", "no_storage")

                val snapshot: LedgerSnapshot?
                if (stringJSONObject == "no_storage" || stringJSONObject == null) {
                    snapshot = null
                } else {
                    // The subscriptions, products, consumables and features arrays are read with
                    // getJSONArray, so a missing one throws a JSONException that is not caught in
                    // this branch. Wallets are optional.
                    val jsonObject = JSONObject(stringJSONObject)

                    val subscriptionsJson = jsonObject.getJSONArray("subscriptions")
                    val subscriptions = ArrayList<SubscriptionRecord>()
                    for (index in 0 until subscriptionsJson.length()) {
                        val item = subscriptionsJson.getJSONObject(index)
                        val sku = item.getString("sku")
                        val appKey = item.getString("app_key")
                        val deviceType = LedgerStore.parseDeviceType(item.getString("device_type"))
                        val isInIntroductoryOffer = item.getBoolean("is_in_introductory_offer")
                        val introductoryOfferType = item.getString("introductory_offer_type")
                        val currentPeriodEndAt = item.getLong("current_period_end_at")
                        val purchasedAt = item.getLong("purchased_at")
                        // A missing purchase_id becomes an empty string, and a missing is_canceled
                        // becomes false.
                        val purchaseId = item.optString("purchase_id")
                        val isCanceled = item.optBoolean("is_canceled")
                        subscriptions.add(
                            SubscriptionRecord(
                                sku, appKey, deviceType, purchasedAt, isInIntroductoryOffer,
                                introductoryOfferType, currentPeriodEndAt, isCanceled, purchaseId
                            )
                        )
                    }

                    val productsJson = jsonObject.getJSONArray("products")
                    val products = ArrayList<ProductRecord>()
                    for (index in 0 until productsJson.length()) {
                        val item = productsJson.getJSONObject(index)
                        val sku = item.getString("sku")
                        val appKey = item.getString("app_key")
                        val deviceType = LedgerStore.parseDeviceType(item.getString("device_type"))
                        val purchasedAt = item.getLong("purchased_at")
                        val purchaseId = item.optString("purchase_id")
                        products.add(ProductRecord(sku, appKey, deviceType, purchasedAt, purchaseId))
                    }

                    val consumablesJson = jsonObject.getJSONArray("consumables")
                    val consumables = ArrayList<ConsumableRecord>()
                    for (index in 0 until consumablesJson.length()) {
                        val item = consumablesJson.getJSONObject(index)
                        val sku = item.getString("sku")
                        val appKey = item.getString("app_key")
                        val deviceType = LedgerStore.parseDeviceType(item.getString("device_type"))
                        val purchasedAt = item.getLong("purchased_at")
                        val consumed = item.getBoolean("consumed")
                        // Long.MIN_VALUE is the sentinel for a missing field. A consumed_at of
                        // 1700 is kept as 1700, while an absent value, or one stored as
                        // Long.MIN_VALUE itself, becomes null.
                        val consumedAt: Long? =
                            if (item.optLong("consumed_at", Long.MIN_VALUE) == Long.MIN_VALUE) null
                            else item.getLong("consumed_at")
                        val purchaseId = item.optString("purchase_id")
                        consumables.add(ConsumableRecord(sku, appKey, deviceType, purchasedAt, consumed, consumedAt, purchaseId))
                    }

                    val featuresJson = jsonObject.getJSONArray("features")
                    val features = ArrayList<FeatureRecord>()
                    for (index in 0 until featuresJson.length()) {
                        val item = featuresJson.getJSONObject(index)
                        val appKey = item.getString("app_key")
                        val deviceType = LedgerStore.parseDeviceType(item.getString("device_type"))
                        val featureId = item.getString("feature_id")
                        features.add(FeatureRecord(appKey, deviceType, featureId))
                    }

                    // When there is no wallets array, the snapshot gets an empty list.
                    val walletsJson = jsonObject.optJSONArray("wallets")
                    val wallets: List<WalletRecord>
                    if (walletsJson != null) {
                        val walletList = ArrayList<WalletRecord>()
                        wallets = walletList
                        for (index in 0 until walletsJson.length()) {
                            val item = walletsJson.getJSONObject(index)
                            val currency = item.getString("currency")
                            val balance = item.getLong("balance")
                            walletList.add(WalletRecord(currency, balance))
                        }
                    } else {
                        wallets = emptyList()
                    }
                    snapshot = LedgerSnapshot(subscriptions, products, consumables, features, wallets)
                }

                // The version-1 fallback is used only when the current format yielded nothing and
                // a migration was pending.
                val result: LedgerSnapshot?
                if (snapshot == null && isMigrating) {
                    // Fall back to the features stored by the first ledger version.
                    val migration = mThis.migration as LedgerV1Store
                    // Each set entry is a JSON object holding a feature_id. Malformed entries are
                    // logged and skipped, and every parsed feature is given migration.appKey and
                    // ANDROID.
                    val stringSet = ((migration.preferences as LazyPreferences).value as SharedPreferences)
                        .getStringSet("features", null)
                    val v1Features: List<FeatureRecord>?
                    if (stringSet == null) {
                        v1Features = null
                    } else {
                        // A stored set that is present but yields no features still produces an
                        // empty, non-null list, so an empty snapshot is saved below.
                        val parsedFeatures = ArrayList<FeatureRecord>()
                        for (s in stringSet) {
                            try {
                                val featureId = JSONObject(s).getString("feature_id")
                                val appKey = migration.appKey as String
                                parsedFeatures.add(FeatureRecord(appKey, StoreDeviceType.ANDROID, featureId))
                            } catch (e: JSONException) {
                                Log.e("LedgerMigrationV1", "JSON of V1 feature not formated like it should", e)
                            }
                        }
                        v1Features = parsedFeatures.toList()
                    }

                    val snapshotV2: LedgerSnapshot?
                    if (v1Features == null) {
                        snapshotV2 = null
                    } else {
                        val empty = emptyList<Nothing>()
                        snapshotV2 = LedgerSnapshot(empty, empty, empty, v1Features, empty)
                        // The converted snapshot is written back in the current format, so later
                        // loads read it directly.
                        ledgerStore.save(snapshotV2)
                    }
                    // The reducer receives null when neither the current nor the version-1 data
                    // exists.
                    result = user.reduce(snapshotV2)
                } else {
                    result = user.reduce(snapshot)
                }

                (mainHandler as MainHandlerHolder).handler.post(LedgerPostTask(this, result, 1))
            }
            21 -> MaterialButton.a(this.target as MaterialButton)
            22 -> MaterialCalendarGridView.a(this.target as MaterialCalendarGridView)
            // Kind 23 acts only while the weakly held meter is still reachable. Under the meter's
            // lock, it updates the network type when the previous type was 0 or resets are
            // enabled, and either the type changed or the country is still unknown.
            23 -> with(this.target as WeakLogTask) {
                val weakReference = weakRef.get() as AudioFocusHolder?
                if (weakReference != null) {
                    val state = stateMachine.networkType()
                    val meter = weakReference.meter
                    synchronized(meter) {
                        val previousType = meter.networkType
                        if ((previousType == 0 || meter.resetOnNetworkTypeChange) &&
                            (previousType != state || meter.countryCode == null)
                        ) {
                            meter.networkType = state
                            // For any type other than 0, 1 and 8, the meter also gets a new
                            // estimate and its sampling state is reset. For those three types,
                            // only the type is recorded.
                            if (state != 1 && state != 0 && state != 8) {
                                if (meter.countryCode == null) {
                                    val appContext = meter.context
                                    // The country comes from the telephony network ISO code in
                                    // upper case, so "de" becomes "DE". Without a context, a
                                    // telephony service or a non-empty code, it falls back to the
                                    // default locale's country.
                                    val systemService =
                                        if (appContext != null) appContext.getSystemService("phone") as TelephonyManager?
                                        else null
                                    val networkCountryIso = systemService?.networkCountryIso
                                    meter.countryCode =
                                        if (systemService != null && !TextUtils.isEmpty(networkCountryIso)) {
                                            networkCountryIso?.uppercase(Locale.US)
                                        } else {
                                            Locale.getDefault().country.uppercase(Locale.US)
                                        }
                                }
                                meter.bitrateEstimate = meter.initialBitrateEstimate(state)
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                // The elapsed time is reported only while streams are active. For
                                // example, with streamCount 2, a sample start of 1000 and a
                                // current time of 4500, it reports 3500 ms; with no streams it
                                // reports 0.
                                meter.notifyBandwidthSample(
                                    if (meter.streamCount > 0) (elapsedRealtime - meter.sampleStartTimeMs).toInt() else 0,
                                    meter.sampleBytesTransferred,
                                    meter.bitrateEstimate
                                )
                                meter.sampleStartTimeMs = elapsedRealtime
                                meter.sampleBytesTransferred = 0L
                                meter.totalBytesTransferred = 0L
                                meter.totalElapsedTimeMs = 0L
                                // The percentile's samples and cursors are cleared, so the
                                // estimate starts over from samples taken after the change.
                                val percentile = meter.slidingPercentile
                                (percentile.samples as ArrayList<*>).clear()
                                percentile.currentSortOrder = -1
                                percentile.nextSampleIndex = 0
                                percentile.totalWeight = 0
                            }
                        }
                    }
                }
            }
            24 -> with (this.target as EventBatch) {
                // Kind 24 does the same snapshot-and-clear as kind 3. It differs only in reading
                // the endpoint from config and passing mode 1.
                val bufferedEvents = pendingEvents as ArrayList<JSONObject>
                val eventsCount = bufferedEvents.size
                val jsonEvents = JSONArray()
                for (jsonObject in bufferedEvents) {
                    jsonEvents.put(jsonObject)
                }
                bufferedEvents.clear()

                val eventsEndpointUrl = config.endpoint
                val holder = writer
                val runnable = BatchFlushTask(this, eventsEndpointUrl, jsonEvents, eventsCount, 1)
                (holder.handler as Handler).post(runnable)
            }
            // Kind 25 decrements the target's pending count by one, without taking any lock here.
            25 -> (target as CounterHolder).pendingCount--
            26 -> (target as PlaybackHolder).controller.apply {
                // The listener is notified before updatePending is cleared, so the flag is still
                // true while onUpdate runs.
                listener.onUpdate()
                updatePending = false
            }
            // Kind 27 sends ON_PAUSE when no activity is resumed, then ON_STOP when none is
            // started and a pause has been sent. For example, if both counters are 0, both events
            // are sent in that order; if resumed is 1, started is 0 and an earlier run set
            // pauseSent, only ON_STOP is sent.
            27 -> with(target as ProcessLifecycleDispatcher) {
                val registry = lifecycleRegistry
                if (resumedCounter == 0) {
                    pauseSent = true
                    registry.handleLifecycleEvent(LifecycleEvent.ON_PAUSE)
                }
                if (startedCounter == 0 && pauseSent) {
                    registry.handleLifecycleEvent(LifecycleEvent.ON_STOP)
                    stopSent = true
                }
            }
            28 -> (target as ClockFaceView).b()
            else -> ErrorReporter.report(target as ErrorReporter)
        }
    }
}
