/*
 * Holds two untyped fields, primary and secondary, and each constructor decides what goes into
 * them. Each method then casts the fields back to the types that one particular constructor
 * stores, so a method only works on an instance built by its matching constructor. Some of the
 * pairings are an AES key with a Provider for computeCmac, a flag slot array with a FlagFactory
 * for the getOrCreate methods, and two lists for snapshots. Others are a Context with a lazily
 * created wake lock for updateWakeLock, and a callback proxy with a response parcel for onSuccess2
 * and onFailure2.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.PowerManager;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.webkit.WebView;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zzba;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.tasks.Task;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReferenceArray;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class ClientBridge implements ResultCallback3, PlayerProvider, AdShowable, MacFunction, VersionViewFactory, TaskResultHandler, ScopeMatcher, AppSetIdClient
{
    /**
     * The object stored here depends on the constructor used, and the methods cast it without
     * checking, so a wrong pairing fails at the cast.
     */
    public final Object primary;

    /**
     * Not final because updateWakeLock fills it lazily with the wake lock on its first enabling
     * call.
     */
    public Object secondary;

    /**
     * The value of n chooses what is stored. For 14, primary gets a TaskClient with default
     * options and secondary gets the shared SdkComponent. For 15, primary gets the application
     * context, or null when context is null. Any other value stores context unchanged.
     */
    public ClientBridge(final Context context, final int n) {
        switch (n) {
            default: {
                this.primary = context;
                return;
            }
            case 14: {
                final ClientOptions options = ClientOptions.DEFAULT;
                this.primary = new TaskClient(context, options);
                SdkComponent instance;
                // Locking on the class lets only one SdkComponent be created even when several
                // constructors run at once; later calls reuse it.
                synchronized (SdkComponent.class) {
                    if (SdkComponent.instance == null) {
                        SdkComponent.instance = new SdkComponent(context.getApplicationContext());
                    }
                    instance = SdkComponent.instance;
                }
                this.secondary = instance;
                return;
            }
            case 15: {
                Object o;
                if (context == null) {
                    o = null;
                }
                else {
                    o = context.getApplicationContext();
                }
                this.primary = o;
                return;
            }
        }
    }

    public ClientBridge() {
        // The TypedHandler receives the same TypedState object that is stored in primary, so the
        // two share state.
        this.primary = new TypedState(24);
        this.secondary = new TypedHandler(13, this.primary);
    }

    public ClientBridge(final Object primary, final Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Stores the arguments in the opposite order to the two-object constructor: the first goes to
     * secondary and the second to primary.
     */
    public ClientBridge(final Object secondary, final Object primary, final boolean b) {
        this.secondary = secondary;
        this.primary = primary;
    }

    public ClientBridge(final int primaryCapacity, final int secondaryCapacity) {
        // A zero capacity stores the immutable Collections.EMPTY_LIST, so addPrimaryEntry or
        // addSecondaryEntry on that side throws UnsupportedOperationException; give a nonzero
        // capacity to any side that will be added to.
        this.primary = primaryCapacity == 0 ? Collections.EMPTY_LIST : new ArrayList<>(primaryCapacity);
        this.secondary = secondaryCapacity == 0 ? Collections.EMPTY_LIST : new ArrayList<>(secondaryCapacity);
    }

    public ClientBridge(final FlagFactory factory, final int size) {
        this.secondary = factory;
        // The size fixes how many flag slots exist, and every index passed to the getOrCreate
        // methods must be below it.
        this.primary = new AtomicReferenceArray<>(size);
    }

    public ClientBridge(final CallbackRequest request, final ClientCallbackProxy proxy, final ResponseParcel response) {
        this.secondary = proxy;
        this.primary = response;
    }

    public ClientBridge(final AdRequestSource requestSource, final RewardedAdapterHolder holder, final AdPlayer player) {
        this.primary = holder;
        this.secondary = player;
    }

    public ClientBridge(final ProtoMessage message, final int[] values) {
        this.primary = MessageCodec.encode(message);
        this.secondary = values;
    }

    public ClientBridge(final EventFlags eventFlags, final SparseArray array) {
        this.primary = eventFlags;
        SparseBooleanArray flags;
        // The new array holds, in the key order of eventFlags.flags, the entry from array for each
        // key. For example, flags keys 2 and 5 pick array.get(2) and array.get(5).
        final SparseArray events = new SparseArray<>((flags = eventFlags.flags).size());
        for (int i = 0; i < flags.size(); i++) {
            com.google.common.base.Preconditions.checkElementIndex(i, flags.size());
            final int keyAt = flags.keyAt(i);
            final EventInfo info = (EventInfo)array.get(keyAt);
            // A key of flags with no entry in array gives null here, and this call then throws
            // NullPointerException.
            info.getClass();
            events.append(keyAt, info);
        }
        this.secondary = events;
    }

    public ClientBridge(final byte[] key, final Provider provider) throws GeneralSecurityException {
        // Construction stops with GeneralSecurityException when FipsSupport.isCompatible(1) is
        // false, so no instance exists without that check passing.
        if (!FipsSupport.isCompatible(1)) {
            throw new GeneralSecurityException("Cannot use AES-CMAC in FIPS-mode, as BoringCrypto module is not available");
        }
        this.primary = new SecretKeySpec(key, "AES");
        this.secondary = provider;
    }

    @Override
    public final Task<AppSetIdInfo> fetchTask() {
        // The result is cast to TaskImpl, so requestTask must return one. ContinuationTask(22,
        // this) then runs on TaskImpl.EXECUTOR when that task completes.
        final Task a = ((TaskClient)this.primary).requestTask();
        final ContinuationTask continuation = new ContinuationTask(22, this);
        final TaskImpl task = (TaskImpl) a;
        task.getClass();
        return task.continueWith(TaskImpl.EXECUTOR, continuation);
    }

    @Override
    public final byte[] computeCmac(final byte[] input, final int n) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException {
        // The AES-CMAC tag is cut to n bytes when n is below its length. For example, n = 8
        // returns the first 8 bytes. A new Mac is obtained on each call, so calls share no Mac
        // state.
        if (n <= 16) {
            final Mac instance = Mac.getInstance("AESCMAC", (Provider)this.secondary);
            instance.init((SecretKeySpec)this.primary);
            final byte[] doFinal = instance.doFinal(input);
            if (n == doFinal.length) {
                return doFinal;
            }
            return Arrays.copyOf(doFinal, n);
        }
        else {
            throw new InvalidAlgorithmParameterException("outputLength must not be larger than 16");
        }
    }

    @Override
    public final AdPlayer getPlayer() {
        return (AdPlayer)this.secondary;
    }
    
    /**
     * Returns the flag in slot n, creating a boolean flag through the factory on first use. The
     * first value published into the slot is the one every caller receives from then on.
     */
    public final FlagSetting getOrCreateCachedEntry(final String s, final int n, final boolean b) {
        final AtomicReferenceArray atomicReferenceArray = (AtomicReferenceArray)this.primary;
        final FlagSetting existing = (FlagSetting)atomicReferenceArray.get(n);
        if (existing == null) {
            final BooleanFlagValue created = ((FlagFactory)this.secondary).createBooleanFlag(s, b);
            // publish the new value unless another thread has set one first
            do {
                if (atomicReferenceArray.compareAndSet(n, null, created)) {
                    return created;
                }
            } while (atomicReferenceArray.get(n) == null);
            final FlagSetting current = (FlagSetting)atomicReferenceArray.get(n);
            current.getClass();
            return current;
        }
        return existing;
    }

    /**
     * Appends to the list that the two-int constructor made; that fails if the list is the
     * empty-list constant.
     */
    public final void addPrimaryEntry(final SnapshotEntry entry) {
        ((List)this.primary).add(entry);
    }

    public final void addSecondaryEntry(final SnapshotEntry entry) {
        ((List)this.secondary).add(entry);
    }

    public final EntrySnapshot createSnapshot() {
        return new EntrySnapshot((List)this.primary, (List)this.secondary);
    }

    public final void dispatchEvent(final ResultCallback2 resultCallback2) {
        // Iterating a CopyOnWriteArrayList walks a fixed snapshot, so listeners added or removed
        // during dispatch do not disturb the loop.
        for (final ListenerAndHandler entry : (CopyOnWriteArrayList<ListenerAndHandler>)this.secondary) {
            final DispatchListener listener = entry.listener;
            final Handler handler = entry.handler;
            final DispatchTask task = new DispatchTask(25, resultCallback2, listener);
            final String label = PlatformInfo.LABEL;
            final Looper looper = handler.getLooper();
            // A handler whose looper thread is no longer alive is skipped. The task runs at once
            // when the caller is already on that looper, and otherwise it is posted.
            if (looper.getThread().isAlive()) {
                if (looper == Looper.myLooper()) {
                    task.run();
                }
                else {
                    handler.post(task);
                }
            }
        }
    }

    public final boolean isTrackEnabled(final int n) {
        // SparseBooleanArray.get returns false for a key it does not contain.
        return ((EventFlags)this.primary).flags.get(n);
    }

    @Override
    public final Object handleTaskResult(final Task task) {
        // Sends a fallback request when the failure is an UnavailableException or a
        // StatusException with status code 29514. Any other outcome, success included, returns the
        // original task unchanged.
        if (true != (task.getException() instanceof UnavailableException)) {
            if (task.getException() instanceof StatusException) {
                final StatusException exception = (StatusException)task.getException();
                exception.getClass();
                if (exception.status.statusCode == 29514) {
                    return ((FallbackClient)this.primary).request(((FallbackRequestBuilder)this.secondary).build());
                }
            }
            return task;
        }
        return ((FallbackClient)this.primary).request(((FallbackRequestBuilder)this.secondary).build());
    }

    /**
     * Uses the same publish-once pattern as getOrCreateCachedEntry, but the value created here is
     * a LongFlagValue with default n2, backed by the factory's store.
     */
    public final FlagSetting getOrCreateSlot(final int n, final long n2, final String s) {
        final AtomicReferenceArray atomicReferenceArray = (AtomicReferenceArray)this.primary;
        final FlagSetting existing = (FlagSetting)atomicReferenceArray.get(n);
        if (existing == null) {
            final LongFlagValue created = new LongFlagValue(s, (FlagStore)((FlagFactory)this.secondary).store, n2);
            do {
                if (atomicReferenceArray.compareAndSet(n, null, created)) {
                    return created;
                }
            } while (atomicReferenceArray.get(n) == null);
            final FlagSetting current = (FlagSetting)atomicReferenceArray.get(n);
            current.getClass();
            return current;
        }
        return existing;
    }

    @Override
    public final Object createVersionView() {
        final VersionInfoParcel versionInfoParcel = (VersionInfoParcel)this.primary;
        final String value = String.valueOf(versionInfoParcel.buddyApkVersion);
        final String value2 = String.valueOf(versionInfoParcel.clientJarVersion);
        // Joins the two version numbers with a dot; for example, 5 and 231 give "5.231".
        final String string = new StringBuilder(value.length() + 1 + value2.length()).append(value).append(".").append(value2).toString();
        if (!TextUtils.isEmpty("Google")) {
            if (!TextUtils.isEmpty(string)) {
                return new WebViewSession(new PartnerInfo("Google", string), (WebView)this.secondary);
            }
            DebugLog.warn("Version is null or empty");
            return null;
        }
        else {
            DebugLog.warn("Name is null or empty");
            return null;
        }
    }

    /**
     * Looks the value up in the map held in primary; toEnumValue does the opposite lookup in
     * secondary. A value with no mapping raises GeneralSecurityException instead of returning
     * null.
     */
    public final Object fromProtoEnum(final ProtoEnumValue protoEnum) throws GeneralSecurityException {
        final Object value = ((Map)this.primary).get(protoEnum);
        if (value != null) {
            return value;
        }
        throw new GeneralSecurityException("Unable to convert proto enum: ".concat(String.valueOf(protoEnum)));
    }

    public final Enum toEnumValue(final Object o) throws GeneralSecurityException {
        final Enum enum1 = (Enum)((Map)this.secondary).get(o);
        if (enum1 != null) {
            return enum1;
        }
        throw new GeneralSecurityException("Unable to convert object enum: ".concat(String.valueOf(o)));
    }

    /**
     * Same publish-once slot logic, creating a StringFlagValue with default s2.
     */
    public final FlagSetting getOrCreateNamedSlot(final int n, final String s, final String s2) {
        final AtomicReferenceArray atomicReferenceArray = (AtomicReferenceArray)this.primary;
        final FlagSetting existing = (FlagSetting)atomicReferenceArray.get(n);
        if (existing == null) {
            final StringFlagValue created = new StringFlagValue(s, (FlagStore)((FlagFactory)this.secondary).store, s2);
            do {
                if (atomicReferenceArray.compareAndSet(n, null, created)) {
                    return created;
                }
            } while (atomicReferenceArray.get(n) == null);
            final FlagSetting current = (FlagSetting)atomicReferenceArray.get(n);
            current.getClass();
            return current;
        }
        return existing;
    }

    @Override
    public final void onFailure2(final Throwable t) {
        try {
            final RemoteProxy proxy = (ClientCallbackProxy)this.secondary;
            final Object zza = zzba.zza(t);
            final Parcel parcel = proxy.obtainParcel();
            ParcelWriter.writeParcelable(parcel, zza);
            // The failure is sent with transaction code 2 and success with code 1. A
            // RemoteException is only logged, so the caller is never told that the client could
            // not be reached.
            proxy.transact(2, parcel);
        }
        catch (RemoteException ex) {
            zze.zzb("Service can't call client", ex);
        }
    }

    @Override
    public final void onSuccess2(final Object o) {
        final String s = (String)o;
        try {
            final RemoteProxy proxy = (ClientCallbackProxy)this.secondary;
            final ResponseParcel response = (ResponseParcel)this.primary;
            final Parcel parcel = proxy.obtainParcel();
            parcel.writeString(s);
            ParcelWriter.writeParcelable(parcel, response);
            proxy.transact(1, parcel);
        }
        catch (RemoteException ex) {
            zze.zzb("Service can't call client", ex);
        }
    }

    @Override
    public final void showRewardedVideo(final boolean b, final Context context, final AdShowContext showContext) throws AdShowException {
        // Immersive mode is set before the video is shown. Any Throwable from showVideo is wrapped
        // in AdapterException and then rethrown as AdShowException carrying the original cause.
        try {
            final RewardedAdapterHolder holder = (RewardedAdapterHolder)this.primary;
            final RewardedAdapter adapter = (RewardedAdapter)holder.adapter;
            adapter.setImmersiveMode(b);
            try {
                adapter.delegate.showVideo();
            }
            catch (Throwable cause) {
                throw new AdapterException(cause);
            }
        }
        catch (AdapterException ex) {
            final int zza = zze.zza;
            zzo.zzj("Cannot show rewarded video.", ex);
            throw new AdShowException(ex.getCause());
        }
    }

    /**
     * Runs under the instance lock. The wake lock is created only on a call with b true, and if
     * the permission or PowerManager is missing, a later call tries again. The lock is acquired
     * only when both flags are true; every other call releases it. Because it is not
     * reference-counted, one release undoes any number of acquires.
     */
    public final void updateWakeLock(final boolean b, final boolean b2) {
        synchronized (this) {
            if (b && this.secondary == null) {
                final Context context = (Context)this.primary;
                if (context.checkSelfPermission("android.permission.WAKE_LOCK") != 0) {
                    android.util.Log.w("WakeLockManager", "WAKE_LOCK permission not granted, can't acquire wake lock for playback");
                    return;
                }
                final PowerManager powerManager = (PowerManager)context.getSystemService("power");
                if (powerManager == null) {
                    android.util.Log.w("WakeLockManager", "PowerManager is null, therefore not creating the WakeLock.");
                    return;
                }
                final PowerManager.WakeLock lock = powerManager.newWakeLock(1, "ExoPlayer:WakeLockManager");
                this.secondary = lock;
                lock.setReferenceCounted(false);
            }
            final PowerManager.WakeLock wakeLock = (PowerManager.WakeLock)this.secondary;
            if (wakeLock == null) {
                return;
            }
            if (b && b2) {
                wakeLock.acquire();
            }
            else {
                wakeLock.release();
            }
        }
    }

    @Override
    public final int matchesScope(final Object o) {
        final MatchRule rule = (MatchRule)o;
        final HashMap cache = TargetNames.CACHE;
        final Context context = (Context)this.primary;
        final TargetInfo info = (TargetInfo)this.secondary;
        final String target = rule.target;
        // A rule counts when its target matches either the target's own name or the name that
        // TargetNames.resolve gives. It then returns 1 only if the rule is also applicable and
        // supported; otherwise it returns 0.
        if (target.equals(info.name) || target.equals(TargetNames.resolve(info))) {
            return (rule.isApplicable(context, info, false) && rule.isSupported(info)) ? 1 : 0;
        }
        return 0;
    }
}
