/*
 * Bundles many small jobs into one Runnable. The constructor stores an integer kind and two
 * untyped arguments, and run() switches on kind, casts first and second to the types that branch
 * expects, then does the work. Some branches create further DispatchTask2 instances to hand a
 * result to another thread: kind 1 posts kind 2 with an HTTP response, and kind 15 posts kind 16
 * to a Handler. Several branches touch shared static state, such as the event queue, the retry
 * buffer and the audio manager, or lock the objects they are given. Kinds 7, 8 and 25 do nothing
 * once their guarded class is listed in CrashGuard.crashingClasses.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRouting;
import android.os.Bundle;
import android.os.Handler;
import android.util.LongSparseArray;

import com.google.common.util.concurrent.ListenableFuture;
import com.ralvalor.android.sdk.dynamic_screen.action.ForgetPasswordAction;
import com.ralvalor.sdk.android.audioengine.stemz.StemzAudioEngine;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchTask2 implements Runnable {

    // Selects which action run() performs on first and second.
    public final int kind;
    /**
     * first and second are cast only inside run(). A pair that does not match kind therefore fails
     * with ClassCastException when the task runs, not when it is built.
     */
    public final Object first;
    public final Object second;

    // The int argument is not used; this always builds a kind 3 task.
    public DispatchTask2(ChainedFuture owner, int ignored, ListenableFuture source) {
        kind = 3;
        first = owner;
        second = source;
    }

    public DispatchTask2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Completes a DeferredProvider once. It runs only while delegate is still the EMPTY marker,
     * then installs the value and passes it to the waiting handler.
     */
    private void provide2() {
        DeferredProvider state = (DeferredProvider)first;
        ValueProvider value = (ValueProvider)second;
        if(state.delegate == DeferredProvider.EMPTY) {
            DeferredHandler callback;
            // The handler is read and cleared, and the delegate swapped, under the provider's
            // lock. The callback is invoked after the lock is released, so it runs without holding
            // state's monitor.
            synchronized(state) {
                callback = state.handler;
                state.handler = null;
                state.delegate = value;
            }
            callback.handle(value);
            return;
        }
        // A second call finds delegate already replaced and reports an illegal state instead of
        // re-running the handler.
        DebugLog.illegalState("provide() can be called only once.");
    }

    private void addValue() {
        LazyValueSet collection = (LazyValueSet)first;
        ValueProvider value = (ValueProvider)second;
        synchronized(collection) {
            // A null resolvedValues means values have not been resolved yet, so the provider is
            // queued. Once resolved, each new provider's value is fetched immediately with get()
            // and stored directly.
            if(collection.resolvedValues == null) {
                collection.pendingProviders.add(value);
            }
            else {
                collection.resolvedValues.add(value.get());
            }
        }
    }

    @Override
    public void run() {
        switch(kind) {
            // Any kind outside 0 to 28 lands here and stores false under the String key in the
            // FlagStore.
            default:
                ((FlagStore)first).put(((String)second), false);
                break;
            case 0:
                ResetResult result = (ResetResult)first;
                PendingAction pending = (PendingAction)second;
                ForgetPasswordAction action = (ForgetPasswordAction)pending.action;
                ActionExecutor actionExecutor = (ActionExecutor)pending.executor;
                if(result instanceof ResetFailure) {
                    ((ResetFailure)result).error.getClass();
                    actionExecutor.screenState.setLoading(false);
                    action.getResultTransform().invoke(false);
                }
                else if(result.equals(ResetSuccess.INSTANCE)) {
                    actionExecutor.screenState.setLoading(false);
                    action.getResultTransform().invoke(true);
                    FilterSelector resolver = actionExecutor.actionResolver;
                    List fields = action.getChildActions();
                    // Same null check, applied to the child action list before it is filtered.
                    fields.getClass();
                    // Only a success goes on to run the action's allowed next actions, for the
                    // pending request.
                    actionExecutor.applyChildActions(action, resolver.filterAllowed(fields), (ActionRequest)pending.callback);
                }
                else {
                    // A result that is neither a ResetFailure nor ResetSuccess.INSTANCE leaves the
                    // loading state untouched and is only reported.
                    BundleLogger.reportUnexpected();
                }
                break;
            case 1:
                UserAgentRequest request = (UserAgentRequest)first;
                UserAgentCallback responseCallback = (UserAgentCallback)second;
                HttpFetcher fetcher = (HttpFetcher)request.client;
                String url = (String)request.url;
                AppInfo appInfo = (AppInfo)request.appInfo;
                // For appId "demo" and version name "1.2", the header becomes "android/demo/1.2".
                String userAgent = Strings.concat("android/", appInfo.getAppId(), "/", appInfo.getAppVersionName());
                // The fetch blocks the thread running this task. The response is then wrapped in a
                // kind 2 task and posted through the MainExecutor, so onResponse runs there rather
                // than here.
                String response = fetcher.fetch(url, Maps.mapOf(new Pair("User-Agent", userAgent)));
                TaskExecutor taskExecutor = (TaskExecutor)request.executor;
                DispatchTask2 task = new DispatchTask2(2, responseCallback, response);
                ((MainExecutor)taskExecutor).post(task);
                break;
            case 2:
                ((UserAgentCallback)first).onResponse(((String)second));
                break;
            case 3:
                ((ChainedFuture)first).onSourceComplete(((ListenableFuture)second));
                break;
            case 4:
                ((ChainedFuture)first).complete(((FutureResult)second));
                break;
            case 5:
                StateRestorer.restore(((StateOwner)first), ((LongSparseArray)second));
                break;
            case 6:
                CompletionTracker tracker = (CompletionTracker)first;
                Runnable work = (Runnable)second;
                try {
                    work.run();
                }
                finally {
                    // finally makes the tracker hear about completion even when work.run() throws;
                    // the exception still propagates afterwards.
                    tracker.onComplete();
                }
                break;
            case 7:
                AppIdPair appId = (AppIdPair)first;
                LoggedEvent appEvent = (LoggedEvent)second;
                // Once EventQueue is marked as crashing, events are silently dropped.
                if(CrashGuard.crashingClasses.contains(EventQueue.class)) {
                    break;
                }

                try {
                    appId.getClass();
                    EventCollection collection = EventQueue.collection;
                    synchronized(collection) {
                        SessionEvents sessionEvents = collection.stateFor(appId);
                        // No session state for this appId means the event is dropped, but the
                        // flush logic below still runs.
                        if(sessionEvents != null) {
                            sessionEvents.add(appEvent);
                        }
                    }

                    String loggerTag = EventsLogger.staticTag;
                    // Flush at once when many events are queued, otherwise schedule a delayed flush.
                    if(LoggerSettings.flushBehavior() != 2 && EventQueue.collection.eventCount() > 100) {
                        EventQueue.flush(5);
                    }
                    else if(EventQueue.scheduledFlush == null) {
                        // Example: with 100 or fewer queued events, a 15-second flush is
                        // scheduled, unless scheduledFlush is already non-null, in which case no
                        // second one is added. A flush behavior of 2 always takes this path, even
                        // above 100 events.
                        EventQueue.scheduledFlush = EventQueue.executor.schedule(EventQueue.flushTask, 15L, TimeUnit.SECONDS);
                    }
                }
                catch(Throwable throwable) {
                    // Any failure, including from the flush, is handed to CrashGuard rather than
                    // escaping run().
                    CrashGuard.handle(EventQueue.class, throwable);
                }

                break;
            case 8:
                AppIdPair appId2 = (AppIdPair)first;
                SessionEvents pendingEvents = (SessionEvents)second;
                if(CrashGuard.crashingClasses.contains(EventQueue.class)) {
                    break;
                }

                try {
                    EventStore.persistEvents(appId2, pendingEvents);
                }
                catch(Throwable throwable) {
                    CrashGuard.handle(EventQueue.class, throwable);
                }
                break;
            case 9:
                Integer code = (Integer)first;
                List items = (List)second;
                // getClass() is a null check on the item list.
                items.getClass();
                // Only codes in retryCodes and not in skippedCodes are handled. Example: at
                // retryCount 4 the items are put back at the front and the count becomes 5; the
                // next such failure clears every pending item and resets the count to 0 instead of
                // retrying.
                if(!CollectionsKt.contains(RetryBuffer.skippedCodes, code) && CollectionsKt.contains(RetryBuffer.retryCodes, code)) {
                    if(RetryBuffer.retryCount >= 5) {
                        RetryBuffer.pendingItems().clear();
                        RetryBuffer.retryCount = 0;
                    }
                    else {
                        RetryBuffer.pendingItems().addAll(0, items);
                        ++RetryBuffer.retryCount;
                    }
                }
                break;
            case 10:
                // Records which SDK kits are on the classpath and logs an event when that set changes.
                Context ctx = (Context)first;
                EventsLogger logger = (EventsLogger)second;
                Bundle bundle = new Bundle();
                String[] qualifiedClassNames = {
                        "com.facebook.core.Core",
                        "com.facebook.login.Login",
                        "com.facebook.share.Share",
                        "com.facebook.places.Places",
                        "com.facebook.messenger.Messenger",
                        "com.facebook.applinks.AppLinks",
                        "com.facebook.marketing.Marketing",
                        "com.facebook.gamingservices.GamingServices",
                        "com.facebook.all.All",
                        "com.android.billingclient.api.BillingClient",
                        "com.android.vending.billing.IInAppBillingService",
                };
                String[] keys = {
                        "core_lib_included",
                        "login_lib_included",
                        "share_lib_included",
                        "places_lib_included",
                        "messenger_lib_included",
                        "applinks_lib_included",
                        "marketing_lib_included",
                        "gamingservices_lib_included",
                        "all_lib_included",
                        "billing_client_lib_included",
                        "billing_service_lib_included"
                };
                // Bit i is set when class i loads; the key at the same index goes into the bundle.
                // For example, finding entries 0 and 9 gives 1 | 512 = 513.
                int kitsBitmask = 0;
                for(int i = 0; i < qualifiedClassNames.length; ++i) {
                    String qualifiedClassName = qualifiedClassNames[i];
                    String key = keys[i];
                    try {
                        // ClassNotFoundException is the expected outcome for an absent kit: it
                        // leaves that bit and key unset.
                        Class.forName(qualifiedClassName);
                        bundle.putInt(key, 1);
                        kitsBitmask |= 1 << i;
                    }
                    catch(ClassNotFoundException ex) {
                    }
                }
                SharedPreferences prefs = ctx.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE);
                // The event is logged only when the mask differs from the stored one, so repeat
                // runs log nothing. With no kits found on a fresh install, 0 equals the default 0
                // and nothing is logged.
                if(prefs.getInt("kitsBitmask", 0) != kitsBitmask) {
                    prefs.edit().putInt("kitsBitmask", kitsBitmask).apply();
                    logger.logImplicitly("fb_sdk_initialize", bundle);
                }
                break;
            case 11:
                Session controller = (Session)first;
                StemzAudioEngine.MetronomeSubdivision subdivision = (StemzAudioEngine.MetronomeSubdivision)second;
                for(Object o : controller.listeners) {
                    ((ActionCallback)o).getClass();
                    // The division is computed from the same subdivision on every listener pass,
                    // before the kind filter.
                    MetronomeDivision division = Session.toDivision(subdivision);
                    if(((ActionCallback)o).kind != 1) {
                        continue;
                    }
                    // Only listeners of kind 1 are followed into their StemMixer, and within it
                    // only actions of kind 4, whose target is a BpmSliderViewModel. Each gets its
                    // own coroutine in that view model's scope.
                    for(Object o2 : ((StemMixer)((ActionCallback)o).target).actions) {
                        ((ActionCallback)o2).getClass();
                        if(((ActionCallback)o2).kind != 4) {
                            continue;
                        }
                        BpmSliderViewModel job = (BpmSliderViewModel)((ActionCallback)o2).target;
                        CoroutineLauncher.launch(Scopes.viewModelScope(job), null, new DivisionUpdateBlock(job, division, null, 6), 3);
                    }
                }
                break;
            case 12:
                Context ctx2 = (Context)first;
                ReadyCallback readyCallback = (ReadyCallback)second;
                // "audio" is the name of the audio service. The static is set before onReady() so
                // the callback can already use it.
                AudioManagerProvider.audioManager = (AudioManager)ctx2.getSystemService("audio");
                readyCallback.onReady();
                break;
            case 13:
                ViewHolderWrapper viewHolderWrapper = (ViewHolderWrapper)first;
                ListenerEvent listenerEvent = (ListenerEvent)second;
                PlayerHandle handle = (PlayerHandle)viewHolderWrapper.secondary;
                String tag = Tags.TAG;
                ViewHolderWrapper.notifyListeners(handle.player.listeners, listenerEvent);
                break;
            case 14:
                ViewHolderWrapper viewHolderWrapper2 = (ViewHolderWrapper)first;
                Monitor monitor = (Monitor)second;
                // Waits until no other thread holds the monitor.
                synchronized(monitor) {
                }
                PlayerHandle handle2 = (PlayerHandle)viewHolderWrapper2.secondary;
                String tag2 = Tags.TAG;
                AnalyticsDispatcher dispatcher = handle2.player.analytics;
                dispatcher.sendEvent(dispatcher.eventTimeFor((PeriodId)dispatcher.periodQueue.currentPeriod), 1013, new EventInvoker(27));
                break;
            case 15:
                MatchResult matchResult = (MatchResult)first;
                // getRoutedDevice() is read on the thread running this task. A null device posts
                // nothing; otherwise kind 16 is posted to the match result's Handler.
                AudioDeviceInfo device = ((AudioRouting)second).getRoutedDevice();
                if(device != null) {
                    Handler mainHandler = (Handler)matchResult.handler;
                    mainHandler.post(new DispatchTask2(16, matchResult, device));
                }
                break;
            case 16:
                MatchResult routing = (MatchResult)first;
                AudioDeviceInfo routedDevice = (AudioDeviceInfo)second;
                // Nothing is done without a routing listener, without a capabilities receiver, or
                // when the routed device equals the one already recorded.
                if((RoutingListener)routing.routingListener == null) {
                    break;
                }

                CapabilitiesReceiver receiver = ((AudioOutput)((SinkHolder)routing.sinkHolder).sink).capabilitiesReceiver;
                if(receiver == null || routedDevice.equals((AudioDeviceInfo)receiver.routedDevice)) {
                    break;
                }

                receiver.routedDevice = routedDevice;
                Context context = receiver.context;
                OutputAttributes attributes = (OutputAttributes)receiver.attributes;
                List devices = receiver.devices();
                CapsTable defaults = AudioCaps.DEFAULT;
                // registerReceiver with a null receiver registers nothing and returns the current
                // sticky HDMI audio plug intent, if any. Capabilities are then recomputed for the
                // new device.
                receiver.onCapabilitiesChanged(AudioCaps.detect(context, context.registerReceiver(null, new IntentFilter("android.media.action.HDMI_AUDIO_PLUG")), attributes, routedDevice, devices));
                break;
            case 17:
                AudioSessionState state = (AudioSessionState)first;
                // The value is replaced even when the update cannot be posted.
                state.value = ((ValueTransform)second).apply(state.value);
                AudioSessionUpdate update = new AudioSessionUpdate(state, state.value, 1);
                HandlerThreadHolder holder = (HandlerThreadHolder)state.handlerHolder;
                // The update is posted only while the handler's looper thread is alive; otherwise
                // it is dropped.
                if(holder.handler.getLooper().getThread().isAlive()) {
                    holder.post(update);
                }
                break;
            case 18:
                PurchaseNotifier notifier = (PurchaseNotifier)first;
                PurchaseEvent purchaseEvent = (PurchaseEvent)second;
                // Listeners are called in order while holding notifier.lock, so a listener runs
                // with that lock held.
                synchronized(notifier.lock) {
                    for(Object o4: (CopyOnWriteArrayList)notifier.listeners) {
                        ((PurchaseListener)o4).onPurchase(purchaseEvent);
                    }
                }
                break;
            case 19:
                ProductKind productKind = (ProductKind)first;
                CatalogSink sink = (CatalogSink)second;
                // Ordinals 0, 1 and 2 each deliver a fixed catalog; any other ordinal is reported
                // and nothing is delivered.
                switch(productKind.ordinal()) {
                    case 0: {
                        sink.deliver(SubscriptionCatalog.INSTANCE);
                        break;
                    }
                    case 1: {
                        sink.deliver(InAppCatalog.INSTANCE);
                        break;
                    }
                    case 2: {
                        sink.deliver(HavCatalog.INSTANCE);
                        break;
                    }
                    default: {
                        BundleLogger.reportUnexpected();
                        return;
                    }
                }
                break;
            case 20:
                StoreClient storeClient = (StoreClient)first;
                List changedItems = (List)second;
                // Same pattern as kind 18: every change listener gets the list while
                // storeClient.listenerLock is held.
                synchronized(storeClient.listenerLock) {
                    for(Object o5: (CopyOnWriteArrayList)storeClient.listeners) {
                        ((ChangeListener)o5).onChanged(changedItems);
                    }
                }
                break;
            case 21:
                StoreClient storeClient2 = (StoreClient)first;
                ResultCallback4 rc = (ResultCallback4)second;
                // Items from a fresh snapshot are applied with false as the flag, listeners are
                // notified, and only then is the callback told true.
                StoreSnapshot snapshot = storeClient2.snapshot();
                StoreClient snapshotClient = (StoreClient)snapshot.client;
                snapshotClient.applyItems(((List)snapshot.items), false);
                snapshotClient.notifyChanged();
                rc.onResult(true);
                break;
            case 22:
                Processor processor = (Processor)first;
                BillingEvent event = (BillingEvent)second;
                Analytics analytics = processor.analytics;
                OfferStatus status = processor.offerState.status;
                PaywallSource paywallSource;
                // A null status maps to -1 and becomes UNKNOWN. Otherwise ordinal k selects case k
                // + 1, so ordinal 0 is ONBOARDING and ordinal 12 is LYRICS. Larger ordinals are
                // reported and no event is logged.
                switch(status == null ? -1 : status.ordinal() + 1) {
                    case 1: {
                        paywallSource = PaywallSource.ONBOARDING;
                        break;
                    }
                    case 2: {
                        paywallSource = PaywallSource.POPUP_WITHOUT_LIMITS;
                        break;
                    }
                    case 3: {
                        paywallSource = PaywallSource.SOURCE_SELECTION_BANNER;
                        break;
                    }
                    case 4: {
                        paywallSource = PaywallSource.POPUP_LIBRARY_LIMITED_SYNC;
                        break;
                    }
                    case 5: {
                        paywallSource = PaywallSource.POPUP_TRACK_TOO_LONG;
                        break;
                    }
                    case 6: {
                        paywallSource = PaywallSource.POPUP_RECORD_TOO_LONG;
                        break;
                    }
                    case 7: {
                        paywallSource = PaywallSource.MY_ACCOUNT_UPGRADE_PLAN;
                        break;
                    }
                    case 8: {
                        paywallSource = PaywallSource.SETTINGS;
                        break;
                    }
                    case 9: {
                        paywallSource = PaywallSource.PITCH;
                        break;
                    }
                    case 10: {
                        paywallSource = PaywallSource.BPM;
                        break;
                    }
                    case 11: {
                        paywallSource = PaywallSource.INSTRUMENT_PRESET_SELECTION;
                        break;
                    }
                    case 12: {
                        paywallSource = PaywallSource.EXPORT;
                        break;
                    }
                    case 13: {
                        paywallSource = PaywallSource.LYRICS;
                        break;
                    }
                    case -1: {
                        paywallSource = PaywallSource.UNKNOWN;
                        break;
                    }
                    default: {
                        BundleLogger.reportUnexpected();
                        return;
                    }
                }

                // The subscription flag on the event picks SUBSCRIPTION, otherwise CONSUMABLE.
                ProductType productType = ((InAppTransactionEvent)event).subscription ? ProductType.SUBSCRIPTION : ProductType.CONSUMABLE;
                analytics.getClass();
                AnalyticsLogger analytics2 = analytics.tracker;
                SourceScreen source;
                // The PaywallSource ordinal is translated to a SourceScreen. An ordinal above 16
                // is reported and aborts the event.
                switch(paywallSource.ordinal()) {
                    case 0: {
                        source = SourceScreen.ONBOARDING;
                        break;
                    }
                    case 1: {
                        source = SourceScreen.EXPORT;
                        break;
                    }
                    case 2: {
                        source = SourceScreen.UNLOCK_SINGLE_TRACK;
                        break;
                    }
                    case 3: {
                        source = SourceScreen.PREVIEW_MODE_BANNER;
                        break;
                    }
                    case 4: {
                        source = SourceScreen.SOURCE_SELECTION_BANNER;
                        break;
                    }
                    case 5: {
                        source = SourceScreen.POPUP_LIBRARY_LIMITED_SYNC;
                        break;
                    }
                    case 6: {
                        source = SourceScreen.POPUP_PREVIEW_MODE;
                        break;
                    }
                    case 7: {
                        source = SourceScreen.POPUP_WITHOUT_LIMITS;
                        break;
                    }
                    case 8: {
                        source = SourceScreen.POPUP_TRACK_TOO_LONG;
                        break;
                    }
                    case 9: {
                        source = SourceScreen.POPUP_RECORD_TOO_LONG;
                        break;
                    }
                    case 10: {
                        source = SourceScreen.MY_ACCOUNT_UPGRADE_PLAN;
                        break;
                    }
                    case 11: {
                        source = SourceScreen.SETTINGS;
                        break;
                    }
                    case 12: {
                        source = SourceScreen.PITCH;
                        break;
                    }
                    case 13: {
                        source = SourceScreen.BPM;
                        break;
                    }
                    case 14: {
                        source = SourceScreen.INSTRUMENT_PRESET_SELECTION;
                        break;
                    }
                    case 15: {
                        source = SourceScreen.LYRICS;
                        break;
                    }
                    case 16: {
                        source = SourceScreen.UNKNOWN;
                        break;
                    }
                    default: {
                        BundleLogger.reportUnexpected();
                        return;
                    }
                }
                PurchaseType purchaseType;
                switch(productType.ordinal()) {
                    case 0: {
                        purchaseType = PurchaseType.SUBSCRIPTION;
                        break;
                    }
                    case 1: {
                        purchaseType = PurchaseType.CONSUMABLE;
                        break;
                    }
                    default: {
                        BundleLogger.reportUnexpected();
                        return;
                    }
                }

                JSONObject object = new JSONObject();
                try {
                    object.put("source", source.key);
                    object.put("type", purchaseType.key);
                }
                catch(JSONException ex) {
                    // JSONException is checked; sneakyThrow rethrows it unchanged from inside
                    // run(), which declares no checked exceptions.
                    throw sneakyThrow(ex);
                }
                // The event carries exactly two fields, "source" and "type", taken from the chosen
                // enums' keys.
                analytics2.client.logEvent("purchase", object);
                break;
            case 23:
                LibrarySync sync = (LibrarySync)first;
                CountDownLatch cdl = (CountDownLatch)second;
                AppDatabase database = sync.database;
                ((SongTable)database.songs()).addObserver(new SyncObserver(sync, cdl));
                ((SongTable)database.songs()).refresh();
                break;
            case 24:
                LibrarySync sync2 = (LibrarySync)first;
                SyncObserver observer = (SyncObserver)second;
                SongTable repository = (SongTable)sync2.database.songs();
                repository.getClass();
                // Undoes kind 23's registration by removing this observer from the song table.
                repository.observers.remove(observer);
                break;
            case 25:
                String eventName = (String)first;
                Bundle parameters = (Bundle)second;
                if(CrashGuard.crashingClasses.contains(EventReporter.class)) {
                    break;
                }

                try {
                    eventName.getClass();
                    Context context2 = SdkContext.applicationContext();
                    // A new EventsLogger on the application context is built for every event.
                    new EventsLogger(context2, null).logEvent(eventName, parameters);
                }
                catch(Throwable throwable2) {
                    CrashGuard.handle(EventReporter.class, throwable2);
                }

                break;
            case 26:
                ConnectionWorker worker = (ConnectionWorker)first;
                WorkRequest req = (WorkRequest)second;
                // Runs the request on the worker's own executor as a WorkerTask of kind 0, instead
                // of on this thread.
                worker.executor.submit(new WorkerTask(0, req, worker));
                break;
            case 27:
                this.provide2();
                break;
            case 28:
                this.addValue();
        }
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At a call such as throw sneakyThrow(ex), T is inferred as an unchecked type, so the cast
        // is unchecked and the original exception object propagates. The RuntimeException return
        // type exists only so callers can write throw in front of the call.
        throw (T) thrown;
    }
}
