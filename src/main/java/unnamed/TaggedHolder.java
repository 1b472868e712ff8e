/*
 * Serves as a multi-role callback object. The kind tag set by each constructor selects a branch in
 * the switch-based methods, and primary and secondary hold the collaborators that role needs.
 * Every method casts those two fields to its own expected types, so a method meant for another
 * role fails on the cast or on a null field. Roles include seeking in an MPEG program stream (kind
 * 12) and persisting account user state in SharedPreferences with change listeners (kind 6).
 * Others relay ad adapter and signal results to listeners (kinds 16, 21, 24, 27 and others), merge
 * window insets across children (kind 7) and gate fetch callbacks on the active request.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;

import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.NativeAdMapper;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.ralvalor.stems.R;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TaggedHolder implements BundleSink, ScopedInvoker, TimestampSeeker, CompletionCallback, InstanceSource, InsetsListener, OnCompleteListener, ConnectionFailureListener, AsyncCallback, ValueTransformer, RejectionCallback, MediationAdLoadCallback, ResultCallback3, AdapterInitializer, SourceHolder {
    /**
     * Role tag fixed at construction; the switch-based methods branch on it, and constructors
     * without a kind argument set their own value.
     */
    public final int kind;
    /**
     * Role-specific collaborators whose types depend entirely on which constructor ran. secondary
     * is not final because convertEntries replaces it later.
     */
    public Object primary;
    public Object secondary;

    private final void ignoreError(Throwable e) {
    }

    private final void ignoreValue(Object o) {
    }

    /**
     * Ignores failures from a stale request. The failure is forwarded only when this holder's
     * request is still the generator's activeRequest, compared by identity.
     */
    @Override
    public final void onFailure3(Exception exception) {
        FetchGenerator generator = (FetchGenerator) this.secondary;
        RequestConfig currentRequest = generator.activeRequest;
        RequestConfig requestConfig = (RequestConfig) this.primary;
        if (currentRequest != null && currentRequest == requestConfig) {
            DecodeTask decodeTask = generator.callback;
            CacheKey originalKey = generator.originalKey;
            TaskHandle fetcher = requestConfig.handle;
            decodeTask.onFetchFailed(originalKey, exception, fetcher, fetcher.getState());
        }
    }

    @Override
    public final Object transform(Object o) {
        return ((Function1) this.secondary).invoke(o);
    }

    /**
     * Forwards to the dispatcher in primary, naming the target held in secondary.
     */
    @Override
    public final void sendBundle(Bundle bundle, BundleCallback callback) {
        ((BundleDispatcher) this.primary).dispatch((BundleTarget) this.secondary, bundle, callback);
    }

    /**
     * Scans up to 20000 bytes peeked from the current position (the input is not advanced) for
     * packs and maps each pack's SCR through the TimestampMapper. It returns -1 with the timestamp
     * when the first pack already exceeds the target. It returns 0 with the position after the
     * last pack not above the target, when the next pack overshoots or that pack is within 100000
     * of the target. Otherwise it returns -2 with the last timestamp when every pack seen is
     * earlier, or NO_RESULT when none had a timestamp.
     */
    @Override
    public final SeekResult searchPacket(SeekInput input, long targetTimestamp) throws IOException {
        long startPosition = input.position();
        // The window is capped by the bytes remaining, so near the end of the input fewer than
        // 20000 bytes are peeked.
        int min = (int) Math.min(20000L, input.length() - startPosition);
        ParsableBuffer buffer = (ParsableBuffer) this.secondary;
        buffer.resetSize(min);
        input.peek(buffer.data, 0, min);
        int endOffset = -1;
        int lastOffset = -1;
        // Long.MIN_VALUE + 1 is the "no timestamp" marker, both for the SCR reader's result and
        // for lastTimestamp.
        long lastTimestamp = -9223372036854775807L;
        while (buffer.bytesLeft() >= 4) {
            // Slides forward one byte at a time until the 4-byte value at the read position equals
            // 442, which starts a pack.
            if (ByteUtils.readInt(buffer.data, buffer.position) != 442) {
                buffer.skip(1);
                continue;
            }
            buffer.skip(4);
            long scr = ScrReader.read(buffer);
            if (scr != -9223372036854775807L) {
                long timestamp = ((TimestampMapper) this.primary).adjust(scr);
                // Example with target 500000 and packs at 300000 then 520000: the second pack
                // overshoots, so type 0 is returned at the offset recorded for 300000. Had 520000
                // been the first pack, the result would be -1 carrying 520000.
                if (timestamp > targetTimestamp) {
                    if (lastTimestamp == -9223372036854775807L) {
                        return new SeekResult(-1, timestamp, startPosition);
                    }
                    return new SeekResult(0, -9223372036854775807L, startPosition + lastOffset);
                }
                lastTimestamp = timestamp;
                lastOffset = buffer.position;
                // A pack less than 100000 below the target is taken as the seek point. For
                // example, 450000 for target 500000 qualifies, since 550000 exceeds 500000.
                if (100000L + lastTimestamp > targetTimestamp) {
                    return new SeekResult(0, -9223372036854775807L, startPosition + lastOffset);
                }
            }
            // The limit is remembered so any truncated structure can jump straight to the end of
            // the peeked window, which ends the outer scan.
            int limit = buffer.limit;
            // Skips the rest of the pack header, an optional system header and the packets that follow
            skipPackHeader: {
                if (buffer.bytesLeft() < 10) {
                    buffer.setPosition(limit);
                } else {
                    buffer.skip(9);
                    // Only the low 3 bits of this byte give the stuffing length, so 0 to 7
                    // stuffing bytes follow.
                    int stuffingLength = buffer.readUnsignedByte() & 7;
                    if (buffer.bytesLeft() < stuffingLength) {
                        buffer.setPosition(limit);
                    } else {
                        buffer.skip(stuffingLength);
                        if (buffer.bytesLeft() >= 4) {
                            // The value 443 introduces the optional system header, which is
                            // skipped using its 2-byte length.
                            if (ByteUtils.readInt(buffer.data, buffer.position) == 443) {
                                buffer.skip(4);
                                int headerLength = buffer.readUnsignedShort();
                                if (buffer.bytesLeft() < headerLength) {
                                    buffer.setPosition(limit);
                                    break skipPackHeader;
                                }
                                buffer.skip(headerLength);
                            }
                            while (buffer.bytesLeft() >= 4) {
                                int startCode = ByteUtils.readInt(buffer.data, buffer.position);
                                // Stops at the next pack (442), at 441, or at any value whose top
                                // three bytes are not 0, 0, 1, so only packet start codes are
                                // skipped here.
                                if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                    break;
                                }
                                buffer.skip(4);
                                if (buffer.bytesLeft() < 2) {
                                    buffer.setPosition(limit);
                                    break;
                                }
                                int packetLength = buffer.readUnsignedShort();
                                // The packet length is clamped to the window limit, so a length
                                // running past the peeked bytes ends the scan instead of
                                // overshooting.
                                buffer.setPosition(Math.min(buffer.limit, buffer.position + packetLength));
                            }
                        } else {
                            buffer.setPosition(limit);
                        }
                    }
                }
            }
            // endOffset marks where parsing stopped; the -2 result uses it so the next search
            // resumes after all examined packs.
            endOffset = buffer.position;
        }
        if (lastTimestamp != -9223372036854775807L) {
            return new SeekResult(-2, lastTimestamp, startPosition + endOffset);
        }
        return SeekResult.NO_RESULT;
    }

    @Override
    public final Object invokeWith(InvocationScope scope, Object obj) {
        return ((Function2) this.primary).invoke(scope, obj);
    }

    /**
     * Applies the same stale-request guard as onFailure3. Non-null data whose fetch state the
     * cache strategy accepts is stored in dataToCache, and the decode task is re-queued with
     * runReason 2 on its alternate or primary executor. Otherwise the data goes straight to
     * onFetchReady with the original key.
     */
    @Override
    public final void onSuccess3(Object data) {
        FetchGenerator generator = (FetchGenerator) this.secondary;
        RequestConfig currentRequest = generator.activeRequest;
        RequestConfig requestConfig = (RequestConfig) this.primary;
        if (currentRequest != null && currentRequest == requestConfig) {
            CacheStrategy cacheStrategy = generator.helper.cacheStrategy;
            if (data != null && cacheStrategy.isCacheable(requestConfig.handle.getState())) {
                generator.dataToCache = data;
                DecodeTask decodeTask = generator.callback;
                decodeTask.runReason = 2;
                JobExecutors executors = decodeTask.executors;
                (executors.useAlternate ? executors.alternateExecutor : executors.primaryExecutor).execute(decodeTask);
                // Returning here keeps cached data from also being delivered through onFetchReady.
                return;
            }
            DecodeTask decodeTask = generator.callback;
            TaskHandle fetcher = requestConfig.handle;
            decodeTask.onFetchReady(requestConfig.source, data, fetcher, fetcher.getState(), generator.originalKey);
        }
    }

    /**
     * Looks up a string resource by name in the package stored in secondary (set by the kind 4
     * constructor). getIdentifier returns 0 when no such resource exists, and that case maps to
     * null.
     */
    public final String getStringByName(String str) {
        int identifier = ((Resources) this.primary).getIdentifier(str, "string", (String) this.secondary);
        if (identifier == 0) {
            return null;
        }
        return ((Resources) this.primary).getString(identifier);
    }

    /**
     * kind 0 builds a ServiceModule from fresh defaults, using the client pulled from the provider
     * in primary and passing the provider in secondary on unresolved. Every other kind resolves
     * both ValueProviders into a RepositoryStore.
     */
    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                DefaultConfig config = new DefaultConfig();
                DefaultOptions options = new DefaultOptions();
                Object client = ((LazyProvider) this.primary).get();
                LazyProvider provider = (LazyProvider) this.secondary;
                ServiceClient serviceClient = (ServiceClient) client;
                Scheduler scheduler = Scheduler.DEFAULT;
                return new ServiceModule(config, options, scheduler, serviceClient, provider);
            }
            default: {
                Repository repository = (Repository) ((ValueProvider) this.primary).get();
                Store store = (Store) ((ValueProvider) this.secondary).get();
                return new RepositoryStore(repository, store);
            }
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionStatus status) {
        Object obj = this.primary;
        // Fails the future in primary while holding the client's lock, so this is serialized with
        // other code synchronizing on that lock.
        synchronized (((ConnectionClient) this.secondary).lock) {
            ((CancelableFuture) obj).setException(new RuntimeException("Connection failed."));
        }
    }

    /**
     * Any Throwable from the wrapped adapter's initialize is wrapped in AdapterException. The
     * outer catch turns that into an InitializationException carrying the original cause, so
     * callers only see the declared checked type.
     */
    @Override
    public final void initialize(boolean z, Context context, InitListener listener) throws InitializationException {
        try {
            AdapterWrapper adapterWrapper = (AdapterWrapper) ((AdapterHolder) this.primary).delegate;
            adapterWrapper.setFlag(z);
            try {
                adapterWrapper.adapter.initialize(new WrappedObject(context));
            } catch (Throwable th) {
                throw new AdapterException(th);
            }
        } catch (AdapterException e) {
            throw new InitializationException(e.getCause());
        }
    }

    @Override
    public final RequestBuilder withRequest(RequestPart request) {
        // Works on a copy, leaving the builder in primary untouched. The key in secondary receives
        // the request and is also flagged true in the copy's flags map.
        RequestBuilder builder = ((RequestBuilder) this.primary).copy();
        String str = (String) this.secondary;
        builder.put(str, request);
        ((HashMap) builder.flags).put(str, Boolean.TRUE);
        return builder;
    }

    /**
     * Reads the JSON stored under the user-state key. A missing value or any parse failure yields
     * a fresh state (new random session id, empty status, zero countdown, no email, no providers),
     * which is saved right away. An entry without an identity object is migrated: it gets a new
     * UUID session id and its user_id as remote id, and is written back in the current format.
     */
    public final UserState loadUserState() {
        UserState userState;
        boolean needsSave;
        String string = ((SharedPreferences) ((LazyValue) this.primary).getValue()).getString("account2kit.user_state.1", null);
        if (string == null) {
            UserIdentity identity = new UserIdentity(StringFactory.randomId(), null);
            userState = new UserState(identity, "", 0, null, EmptyCollections.EMPTY_LIST);
            needsSave = true;
        } else {
            try {
                JSONObject jSONObject = new JSONObject(string);
                boolean hasIdentity = jSONObject.has("identity");
                // remote_id is optional in the current format and becomes null when absent.
                UserIdentity identity = !hasIdentity ? new UserIdentity(UUID.randomUUID().toString(), jSONObject.getString("user_id")) : new UserIdentity(jSONObject.getJSONObject("identity").getString("session_id"), jSONObject.getJSONObject("identity").has("remote_id") ? jSONObject.getJSONObject("identity").getString("remote_id") : null);
                String status = jSONObject.getString("status");
                int i = jSONObject.getInt("deletion_count_down_days");
                EmailInfo emailInfo = null;
                JSONObject optJSONObject = jSONObject.optJSONObject("email_info");

                if (optJSONObject != null) {
                    emailInfo = new EmailInfo(optJSONObject.getString("email"), optJSONObject.getBoolean("is_verified"));
                }

                ArrayList arrayList = new ArrayList();
                JSONArray jsonArray = jSONObject.getJSONArray("providers");
                int length = jsonArray.length();
                for (int i2 = 0; i2 < length; i2++) {
                    JSONObject jsonArrayEntry = jsonArray.getJSONObject(i2);
                    // Each provider entry must have all four fields; a missing one throws and
                    // sends the whole load to the fallback state.
                    arrayList.add(new ProviderLink(jsonArrayEntry.getLong("created_at"), jsonArrayEntry.getLong("update_at"), jsonArrayEntry.getString("provider"), jsonArrayEntry.getString("provider_user_id")));
                }
                userState = new UserState(identity, status, i, emailInfo, arrayList);
                // States without an identity object come from the older format and are written back
                needsSave = !hasIdentity;
            } catch (Exception unused) {
                UserIdentity identity = new UserIdentity(StringFactory.randomId(), null);
                userState = new UserState(identity, "", 0, null, EmptyCollections.EMPTY_LIST);
                needsSave = true;
            }
        }
        // Saving also notifies listeners, so a fresh or migrated state is announced during the
        // load.
        if (needsSave) {
            saveUserState(userState);
        }
        return userState;
    }

    /**
     * Overwrites the stored state with a blank one under a newly generated session id; listeners
     * are notified through saveUserState.
     */
    public final void resetUserState() {
        saveUserState(new UserState(new UserIdentity(StringFactory.randomId(), null), "", 0, null, EmptyCollections.EMPTY_LIST));
    }

    /**
     * Writes the same keys loadUserState reads, including the "update_at" spelling. It always
     * includes the identity object, so later loads skip migration.
     */
    public final void saveUserState(UserState userState) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("status", userState.status);
            jSONObject.put("deletion_count_down_days", userState.deletionCountDownDays);
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("session_id", userState.identity.sessionId);
            // A null remoteId leaves the key out, because JSONObject.put removes a mapping for a
            // null value; this matches the optional read in loadUserState.
            jSONObject2.put("remote_id", userState.identity.remoteId);
            jSONObject.put("identity", jSONObject2);
            EmailInfo emailInfo = userState.emailInfo;
            if (emailInfo != null) {
                JSONObject jSONObject3 = new JSONObject();
                jSONObject3.put("email", emailInfo.email);
                jSONObject3.put("is_verified", emailInfo.verified);
                jSONObject.put("email_info", jSONObject3);
            }
            ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(userState.providers, 10));
            for (ProviderLink providerLink : (Iterable<ProviderLink>) userState.providers) {
                JSONObject jSONObject4 = new JSONObject();
                jSONObject4.put("provider", providerLink.provider);
                jSONObject4.put("provider_user_id", providerLink.providerUserId);
                jSONObject4.put("created_at", providerLink.createdAt);
                jSONObject4.put("update_at", providerLink.updatedAt);
                arrayList.add(jSONObject4);
            }
            jSONObject.put("providers", new JSONArray(arrayList));
            String jSONObject5 = jSONObject.toString();
            ((SharedPreferences) ((LazyValue) this.primary).getValue()).edit().putString("account2kit.user_state.1", jSONObject5).commit();
            // Listeners are notified from a snapshot taken under the list's lock, so a listener
            // that adds or removes listeners during its callback does not disturb the iteration.
            synchronized ((ArrayList) this.secondary) {
                for (Object listener : CollectionsKt.toList((ArrayList) this.secondary)) {
                    ((UserStateListener) listener).onUserStateChanged(userState);
                }
            }
        } catch (Throwable th) {
            // JSONException and any other Throwable are rethrown unchanged without being declared.
            throw sneakyThrow(th);
        }
    }

    /**
     * Drops the finished task from the registry's pending collection, whatever the task's outcome.
     */
    @Override
    public final void onComplete(Task task) {
        ((TaskRegistry) this.secondary).pendingTasks.remove((PendingTask) this.primary);
    }

    /**
     * kind 16 logs the adapter class name with the error's code, message and domain, then reports
     * the error through all three failure callbacks of the mediation listener. Other kinds pass
     * the error to the native listener. A RemoteException from the listener calls is logged, not
     * rethrown.
     */
    @Override
    public final void onFailure(AdError adError) {
        switch (this.kind) {
            case 16:
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    String canonicalName = ((MediationAdapterHolder) this.secondary).adapter.getClass().getCanonicalName();
                    int code = adError.getCode();
                    String message = adError.getMessage();
                    String domain = adError.getDomain();
                    // The capacity is the exact output length: 41, 17 and 16 are the lengths of
                    // the three literal fragments appended between the values.
                    int length = String.valueOf(canonicalName).length() + 41 + String.valueOf(code).length() + 17
                            + String.valueOf(message).length() + 16 + String.valueOf(domain).length();
                    zzo.zzd(new StringBuilder(length).append(canonicalName)
                            .append("failed to load mediation ad: ErrorCode = ").append(code)
                            .append(". ErrorMessage = ").append(message).append(". ErrorDomain = ").append(domain)
                            .toString());
                    MediationAdListener listener = (MediationAdListener) this.primary;
                    listener.onAdFailedToLoadWithError(adError.zza());
                    listener.onAdFailedToLoadWithMessage(adError.getCode(), adError.getMessage());
                    listener.onAdFailedToLoad(adError.getCode());
                } catch (RemoteException e) {
                    zzo.zzg("", e);
                }
                return;
            default:
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ((NativeAdListener) this.primary).onLoadFailed(adError.zza());
                } catch (RemoteException e) {
                    zzo.zzg("", e);
                }
                return;
        }
    }

    /**
     * kind 16 stores the returned mapper on the adapter holder, announces the load and returns a
     * holder around the listener. Other kinds treat a null mapper as a failure, reporting "Adapter
     * returned null." and returning null. Otherwise they wrap the mapper for the native listener
     * and return a bridge to the listener in secondary.
     */
    @Override
    public final Object onSuccess(Object obj) {
        switch (this.kind) {
            case 16: {
                MediationAdListener listener = (MediationAdListener) this.primary;
                NativeAdMapper mapper = (NativeAdMapper) obj;
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ((MediationAdapterHolder) this.secondary).nativeAdMapper = mapper;
                    listener.onAdLoaded();
                } catch (RemoteException e) {
                    zzo.zzg("", e);
                }
                return new AdCallbackHolder(3, listener);
            }
            default: {
                NativeAdListener nativeListener = (NativeAdListener) this.primary;
                NativeAdMapper iNativeAdMapper = (NativeAdMapper) obj;
                AdCallbackBridge bridge;
                if (iNativeAdMapper == null) {
                    zzo.zzi("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
                    bridge = null;
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        nativeListener.onLoadFailedWithMessage("Adapter returned null.");
                    } catch (RemoteException e) {
                        zzo.zzg("", e);
                    }
                } else {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        nativeListener.onAdMapperLoaded(new NativeMapperAdapter(iNativeAdMapper));
                    } catch (RemoteException e) {
                        zzo.zzg("", e);
                    }
                    bridge = new AdCallbackBridge(5, (MediationAdListener) this.secondary);
                }
                return bridge;
            }
        }
    }

    /**
     * Parses every entry of type 1 into a SequenceHeaderParser kept in secondary. With several
     * such entries the last one wins, and a parse failure on that one leaves secondary null.
     */
    public final void convertEntries(ArrayList arrayList) {
        for (int i = 0; i < arrayList.size(); i++) {
            if (((Obu) arrayList.get(i)).type == 1) {
                try {
                    if (false) {
                        throw (HeaderParseException) null;
                    }
                    this.secondary = new SequenceHeaderParser((Obu) arrayList.get(i));
                } catch (HeaderParseException unused) {
                    this.secondary = null;
                }
            }
        }
    }

    /**
     * Applies the insets to the view itself and, unless they are consumed, dispatches the result
     * to every child. For each side it keeps the smallest inset any child reported, starting from
     * the applied value. For example, an applied top of 80 with children returning 80 and 0 gives
     * a top of 0. The Rect in primary is reused across calls as scratch space.
     */
    @Override
    public final WindowInsetsWrapper applyWindowInsets(View view, WindowInsetsWrapper insets) {
        ViewGroup container = (ScrollContainer) this.secondary;
        WindowInsetsWrapper applied = ViewInsetsHelper.onApplyInsets(view, insets);
        // Consumed insets are returned as they are, without reaching the children.
        if (applied.impl.isConsumed()) {
            return applied;
        }
        Rect rect = (Rect) this.primary;
        rect.left = applied.getSystemWindowInsetLeft();
        rect.top = applied.getSystemWindowInsetTop();
        rect.right = applied.getSystemWindowInsetRight();
        rect.bottom = applied.getSystemWindowInsetBottom();
        int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            WindowInsetsWrapper childInsets = ViewInsetsHelper.dispatchApplyInsets(container.getChildAt(i), applied);
            rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left);
            rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top);
            rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right);
            rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom);
        }
        return applied.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * kind 21 logs the error only when the OMID_NATIVE_DISPLAY_EXP flag is on, and 22 ignores it.
     * 24 forwards it to the signal callback, and 27 clears the queue's current request under its
     * lock. Any other kind records the error on the TaskResult, marks it unsuccessful and submits
     * it.
     */
    @Override
    public final void onFailure2(Throwable th) {
        switch (this.kind) {
            case 21: {
                AdFlag flag = AdFlags.OMID_NATIVE_DISPLAY_EXP;
                if (((Boolean) zzba.zzc().a(flag)).booleanValue()) {
                    zzt.zzh().e("omid native display exp", th);
                }
                return;
            }
            case 22:
                // Leaves the switch and returns, doing nothing.
                break;
            case 24:
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ((SignalResponseCallback) this.secondary).onError(com.google.android.gms.ads.internal.util.zzba.zza(th));
                    break;
                } catch (RemoteException e) {
                    zze.zzb("Service can't call client", e);
                    break;
                }
            case 27: {
                SignalQueue queue = (SignalQueue) this.secondary;
                synchronized (queue) {
                    queue.current = null;
                    return;
                }
            }
            default: {
                TaskResult result = (TaskResult) this.secondary;
                result.recordError(th);
                result.setSuccessful(false);
                ((TaskReporter) this.primary).submit(result);
                return;
            }
        }
    }

    /**
     * Success counterpart of onFailure2. 21 binds the rendered ad to the view in primary, and 22
     * registers the handler in secondary on the engine under the name in primary. 24 hands the
     * descriptor to the signal callback, 27 requeues the request, and other kinds do nothing.
     */
    @Override
    public final void onSuccess2(Object obj) {
        switch (this.kind) {
            case 21:
                ((NativeViewBinder) this.secondary).bind((RenderedAd) obj, (View) this.primary);
                return;
            case 22:
                ((JsEngine) obj).addHandler((String) this.primary, (MessageHandler) this.secondary);
                return;
            case 24: {
                SignalResponseCallback responseCallback = (SignalResponseCallback) this.secondary;
                SignalRequest signalRequest = (SignalRequest) this.primary;
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    AdFlag flag = AdFlags.PASS_REQUEST_TO_CALLBACK;
                    // With PASS_REQUEST_TO_CALLBACK on, the request travels with the result.
                    // RECORD_BINDER_CALL_START additionally stamps the current wall-clock time
                    // under "binder-call-start" in its extras when extras exist.
                    if (((Boolean) zzba.zzc().a(flag)).booleanValue()) {
                        AdFlag flag2 = AdFlags.RECORD_BINDER_CALL_START;
                        if (((Boolean) zzba.zzc().a(flag2)).booleanValue()) {
                            BaseBundle bundle = signalRequest.extras;
                            if (bundle != null) {
                                ((SystemClockWrapper) zzt.zzk()).getClass();
                                bundle.putLong("binder-call-start", System.currentTimeMillis());
                            }
                        }
                        responseCallback.onResultWithRequest((ParcelFileDescriptor) obj, signalRequest);
                    } else {
                        responseCallback.onResult((ParcelFileDescriptor) obj);
                    }
                } catch (RemoteException e) {
                    zze.zzb("Service can't call client", e);
                }
                return;
            }
            case 27: {
                SignalQueue queue = (SignalQueue) this.secondary;
                // Under the queue's lock, the finished slot is cleared and the request in primary
                // goes to the head of pending. Processing resumes only while the queue's state is
                // 1.
                synchronized (queue) {
                    queue.current = null;
                    ((ArrayDeque) queue.pending).addFirst((QueuedRequest) this.primary);
                    if (queue.state == 1) {
                        queue.processNext();
                    }
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * kind 15 handles a rejected engine lookup: it logs, fails the EngineFuture with an
     * InflateException2 (code 5) and releases the EngineReference. Other kinds write the JsResult
     * into a parcel and send it as transaction 1 through the callback proxy held by primary.
     */
    @Override
    public final void callJsEngine() {
        if (this.kind != 15) {
            CallbackHolder holder = (CallbackHolder) this.primary;
            JsResult result = (JsResult) this.secondary;
            BaseBinderProxy proxy = (JsCallbackProxy) (JsCallbackInterface) holder.callback;
            Parcel parcel = proxy.obtainParcel();
            ParcelHelper.writeValue(parcel, result);
            proxy.transact(1, parcel);
        } else {
            zze.zza("callJs > getEngine: Promise rejected");
            InflateException2 inflateException2 = new InflateException2("Unable to obtain a JavascriptEngine.", 5);
            ((EngineFuture) this.primary).setException(inflateException2);
            ((EngineReference) this.secondary).release();
        }
    }

    /**
     * General form used by most roles; kind decides how primary and secondary are read.
     */
    public TaggedHolder(int n, Object primary, Object secondary) {
        this.kind = n;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The second argument is discarded; only the last two are kept.
     */
    public TaggedHolder(int n, Object ignored, Object primary, Object secondary) {
        this.kind = n;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Same as the three-object form but takes secondary first; the boolean only selects this
     * overload.
     */
    public TaggedHolder(int n, Object secondary, Object primary, boolean reversed) {
        this.kind = n;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * kind 29 holds just the session in secondary and leaves primary null.
     */
    public TaggedHolder(ClientSession session) {
        this.kind = 29;
        this.secondary = session;
    }

    /**
     * kind 11 owns a 500-byte direct buffer in primary and no secondary.
     */
    public TaggedHolder() {
        this.kind = 11;
        this.primary = ByteBuffer.allocateDirect(500);
    }

    /**
     * kind 4, used by getStringByName. The package name comes from a resource present in the
     * resource set, so name lookups resolve in that package.
     */
    public TaggedHolder(Context context) {
        this.kind = 4;
        ArgumentChecks.checkNotNull(context);
        Resources resources = context.getResources();
        this.primary = resources;
        this.secondary = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    /**
     * kind 23 registers a measurement listener wrapping this holder with the SDK, then starts
     * primary as an empty HashSet.
     */
    public TaggedHolder(AppMeasurementSdk appMeasurementSdk, ViewHolderWrapper viewHolderWrapper) {
        this.kind = 23;
        this.secondary = viewHolderWrapper;
        appMeasurementSdk.a(new MeasurementListener(0, this));
        this.primary = new HashSet();
    }

    public TaggedHolder(int x) {
        this.kind = x;
    }

    /**
     * kind 12, used by searchPacket and fillWithBytes, with a reusable ParsableBuffer as scratch.
     */
    public TaggedHolder(TimestampMapper timestampMapper) {
        this.kind = 12;
        this.primary = timestampMapper;
        this.secondary = new ParsableBuffer();
    }

    /**
     * kind 6, used by the user-state methods. primary lazily yields the SharedPreferences, and
     * secondary is the listener list notified on each save.
     */
    public TaggedHolder(LazyValue preferences) {
        this.kind = 6;
        this.primary = preferences;
        this.secondary = new ArrayList();
    }

    /**
     * kind 9 pairs the work database with a helper built over it.
     */
    public TaggedHolder(WorkDatabase_Impl workDatabase_Impl) {
        this.kind = 9;
        this.primary = workDatabase_Impl;
        this.secondary = new DatabaseHelper(workDatabase_Impl, 3);
    }

    /**
     * kind 7, used by applyWindowInsets, with a scratch Rect reused on every pass.
     */
    public TaggedHolder(ScrollContainer scrollContainer) {
        this.kind = 7;
        this.secondary = scrollContainer;
        this.primary = new Rect();
    }

    /**
     * kind 19 assembles two providers from the component's providers: primary yields the signal
     * provider, and secondary the ad loader. The same context, config, empty and collector
     * providers are passed to both, so both draw on the same provider objects.
     */
    public TaggedHolder(AdComponent component, Context context, String str) {
        this.kind = 19;
        ConstantProvider contextProvider = ConstantProvider.of(context);
        CachingProvider configProvider = component.configProvider;
        CachingProvider executorProvider = component.executorProvider;
        SignalSourceFactory signalSourceFactory = new SignalSourceFactory(contextProvider, configProvider, executorProvider, 1);
        CachingProvider configFactory = CachingProvider.wrap(new ConfigFactory(configProvider, 11));
        CachingProvider emptyFactory = CachingProvider.wrap(DefaultFactories.EMPTY);
        CachingProvider appContextProvider = component.appContextProvider;
        ConstantProvider versionInfo = component.versionInfo;
        CachingProvider collectorProvider = CachingProvider.wrap(new SignalCollectorFactory(contextProvider, appContextProvider, versionInfo, signalSourceFactory, configFactory, emptyFactory));
        this.primary = CachingProvider.wrap(new SignalProviderFactory(collectorProvider, configFactory, emptyFactory, 27));
        // The ad unit string may be null.
        ConstantProvider adUnitProvider = ConstantProvider.ofNullable(str);
        ParentComponent parent = component.parent;
        CachingProvider loggerProvider = component.loggerProvider;
        CachingProvider schedulerProvider = component.schedulerProvider;
        this.secondary = CachingProvider.wrap(new AdLoaderFactory(adUnitProvider, collectorProvider, contextProvider, configFactory, emptyFactory, parent, loggerProvider, schedulerProvider));
    }

    @Override
    public final void fillWithBytes() {
        // Points the scratch buffer at an empty array, dropping the window peeked by searchPacket.
        byte[] b = ByteArrays.EMPTY;
        int length = b.length;
        ParsableBuffer buffer = (ParsableBuffer) this.secondary;
        buffer.resetData(b, 0);
    }

    /**
     * Returns secondary as the data source; this only works for roles that store one there.
     */
    @Override
    public final DataSourceHandle getSource() {
        return (DataSourceHandle) this.secondary;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the original Throwable escapes unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
