package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Shader;
import android.media.MediaCodecInfo;
import android.os.Build;
import android.util.AttributeSet;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.zzaz;
import com.ralvalor.stems.R;

import java.nio.ByteBuffer;
import java.security.Provider;
import java.security.Security;
import java.util.Arrays;
import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DispatchException;
import kotlinx.coroutines.Job;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public abstract class AppUtils2 implements AudioSource {
    public static final int FLAG_NONE;
    /**
     * Row arrangement shared by ControlRow's top row, TempoControls' time row and
     * ExportButtonRow's icon row; built in the static initializer.
     */
    public static final Arrangement lowPriorityQueue;
    public static final Arrangement highPriorityQueue;
    /**
     * Column arrangement used by PlayerControls, InfoTag and TempoControls; topArrangement refers
     * to this same instance.
     */
    public static final Arrangement unconfinedQueue;
    public static final Arrangement defaultQueue;
    public static final Arrangement topArrangement;
    public static final ContextKey contextKey;
    public static final AppHelpers pendingBuffer;
    /**
     * Row arrangement for the transport row in PlayerControls that holds the two info tags and the
     * backward, play and forward buttons.
     */
    public static final Arrangement scopeFactory;
    public static final StateMarker UNDEFINED_STATE;
    public static final StateMarker REUSABLE_CLAIMED_STATE;
    /**
     * Read by resolveThemedContext: index 0 is the platform theme attribute and wins when set,
     * index 1 is the app's own theme attribute, used only as a fallback.
     */
    public static final int[] themeAttrs;
    /**
     * Single overlay attribute read by resolveThemedContext; its resource id decides whether a
     * ThemeWrapper is created at all.
     */
    public static final int[] overlayAttrs;
    public static final ObjectPool resourceCache;
    /**
     * Provider names tried in array order by findConscryptProvider, which returns the first one
     * the Security registry knows, so the order sets the preference.
     */
    public static final String[] OPENSSL_PROVIDERS;

    /**
     * The cast to T is unchecked and erased, so any Throwable, checked ones included, leaves this
     * method without a throws clause; it never returns normally. The RuntimeException return type
     * only lets callers write throw rethrowUnchecked(x) so the compiler treats that path as
     * ending.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Writes the start offset of each item into out so the first sits at 0, the last ends at
     * total, and equal gaps fill the space between. Example: total 100 and sizes {10,20,30} give
     * totalSize 60, gap (100-60)/2 = 20, offsets 0, 30, 70. out must be at least as long as sizes;
     * if the items exceed total the gap goes negative, e.g. total 50 and {30,30} give gap -10 and
     * offsets 0, 20.
     */
    public static void spreadBetween(int total, int[] sizes, int[] out, boolean reversed) {
        // With no items nothing is written to out.
        if (sizes.length == 0) {
            return;
        }
        int totalSize = 0;
        for (int s : sizes) {
            totalSize += s;
        }
        // Math.max keeps the divisor at 1 for a single item, so all spare space becomes one gap;
        // total 100 and sizes {40} give gap 60.
        float gap = (float) (total - totalSize) / Math.max(sizes.length - 1, 1);
        // A single item stays at 0 unless reversed, where it starts at the gap and ends flush with
        // total: the {40} example lands at 60.
        float pos = (reversed && sizes.length == 1) ? gap : 0.0f;
        if (!reversed) {
            int idx = 0;
            for (int size : sizes) {
                out[idx] = Math.round(pos);
                pos += size + gap;
                idx++;
            }
        } else {
            // Walks from the last index down, so the last item gets the smallest offset while out
            // keeps the index order of sizes: the {10,20,30} example gives out[2]=0, out[1]=50,
            // out[0]=90.
            for (int idx = sizes.length - 1; -1 < idx; idx--) {
                int size = sizes[idx];
                out[idx] = Math.round(pos);
                pos += size + gap;
            }
        }
    }

    /**
     * Places items with equal space before the first, between neighbours and after the last, which
     * is sizes.length + 1 gaps. Example: total 100 and sizes {10,20,30} give gap 40/4 = 10 and
     * offsets 10, 30, 60; reversed gives out[2]=10, out[1]=50, out[0]=80. An empty sizes array
     * writes nothing.
     */
    public static void spreadAround(int total, int[] sizes, int[] out, boolean reversed) {
        int totalSize = 0;
        for (int s : sizes) {
            totalSize += s;
        }
        float gap = (float) (total - totalSize) / (sizes.length + 1);
        // Starting at one gap instead of 0 is what leaves the leading space.
        float pos = gap;
        if (!reversed) {
            int idx = 0;
            for (int size : sizes) {
                out[idx] = Math.round(pos);
                pos += size + gap;
                idx++;
            }
        } else {
            for (int idx = sizes.length - 1; -1 < idx; idx--) {
                int size = sizes[idx];
                out[idx] = Math.round(pos);
                pos += size + gap;
            }
        }
    }

    /**
     * Resumes a continuation with a Result value. Continuations that are not a
     * DispatchedContinuation are resumed directly. For a dispatched one, a failed result is boxed
     * as CompletedExceptionally and then the continuation is either dispatched through its
     * dispatcher, queued on the current thread's unconfined event loop, or resumed in place inside
     * that loop with its thread context installed.
     */
    public static final void resumeWith(Continuation continuation, Object result) {
        if (!(continuation instanceof DispatchedContinuation)) {
            continuation.resumeWith(result);
            return;
        }
        DispatchedContinuation dispatchedContinuation = (DispatchedContinuation) continuation;
        CoroutineDispatcher coroutineDispatcher = dispatchedContinuation.dispatcher;
        Continuation continuationDelegate = dispatchedContinuation.delegate;
        // failureOf pulls the Throwable out of a failed Result; null means a successful value,
        // which is stored unchanged.
        Throwable exceptionOrNull = DispatchedContinuation.failureOf(result);
        Object obj = exceptionOrNull == null ? result : new CompletedExceptionally(exceptionOrNull, false);
        // When the dispatcher asks for a dispatch, the boxed result and state 1 are stored on the
        // continuation before it is handed over as the Runnable, so they are in place when it
        // runs.
        if (isDispatchNeededSafely(coroutineDispatcher, continuationDelegate.getContext())) {
            dispatchedContinuation.result = obj;
            dispatchedContinuation.state = 1;
            dispatchSafely(coroutineDispatcher, continuationDelegate.getContext(), dispatchedContinuation);
            return;
        }
        // From here the resume happens on the calling thread. A use count of 2^32 or more means an
        // unconfined loop is already active on this thread, so the continuation is queued on it
        // instead of being resumed inside the current call.
        EventLoop eventLoop = EventLoop.current();
        if (eventLoop.useCount >= 4294967296L) {
            dispatchedContinuation.result = obj;
            dispatchedContinuation.state = 1;
            eventLoop.dispatchUnconfined(dispatchedContinuation);
            return;
        }
        // Every path after this increment releases it exactly once: the inner catch decrements
        // before rethrowing, and all other paths reach the decrement at the end.
        eventLoop.incrementUseCount(true);
        try {
            Job job = (Job) continuationDelegate.getContext().get(Job.Key);
            // A missing Job or an active one allows resuming with the real result; an inactive Job
            // instead resumes the continuation with a failure built from its cancellation
            // exception.
            if (job == null || job.isActive()) {
                Object obj2 = dispatchedContinuation.savedValue;
                CoroutineContext context = continuationDelegate.getContext();
                // Installs the continuation's saved thread-context values for the duration of the
                // resume; the returned value is what restoreThreadContext later puts back.
                Object threadContextElements = ThreadContext.updateThreadContext(context, obj2);
                // When thread-context elements were installed, startUndispatched may return an
                // UndispatchedCoroutine; the finally block restores the context only when there is
                // none or it still reports undispatched.
                UndispatchedCoroutine contUndispatchedContext = threadContextElements != ThreadContext.NO_THREAD_STATE ? UndispatchedCoroutine.startUndispatched(continuationDelegate, context, threadContextElements) : null;
                try {
                    continuationDelegate.resumeWith(result);
                } finally {
                    if (contUndispatchedContext == null || contUndispatchedContext.isUndispatched()) {
                        ThreadContext.restoreThreadContext(context, threadContextElements);
                    }
                }
            } else {
                dispatchedContinuation.resumeWith(ResultKt.createFailure(job.getCancellationException()));
            }
            // Drains the tasks queued on the same loop, including any queued by this resume,
            // before the use count is released.
            do {
            } while (eventLoop.processNext());
        } catch (Throwable th) {
            // A Throwable from the resume or the draining is delivered to the continuation as an
            // exception; it escapes only if that delivery itself throws, and then only after the
            // use count is released.
            try {
                dispatchedContinuation.resumeWithException(th);
            } catch (Throwable th2) {
                eventLoop.decrementUseCount(true);
                throw th2;
            }
        }
        eventLoop.decrementUseCount(true);
    }

    /**
     * Any Throwable from dispatch is wrapped in a DispatchException that records the dispatcher
     * and context; the outer catch then receives that wrapper and rethrows it unchanged through
     * rethrowUnchecked, so callers see the DispatchException and no throws clause is needed.
     */
    public static final void dispatchSafely(CoroutineDispatcher coroutineDispatcher, CoroutineContext coroutineContext, Runnable runnable) {
        try {
            try {
                coroutineDispatcher.dispatch(coroutineContext, runnable);
            } catch (Throwable th) {
                throw new DispatchException(th, coroutineDispatcher, coroutineContext);
            }
        } catch (Throwable th2) {
            throw rethrowUnchecked(th2);
        }
    }

    /**
     * Same wrapping as dispatchSafely, applied to isDispatchNeeded: a dispatcher failure surfaces
     * as a DispatchException, otherwise the dispatcher's answer is returned.
     */
    public static final boolean isDispatchNeededSafely(CoroutineDispatcher coroutineDispatcher, CoroutineContext coroutineContext) {
        try {
            try {
                return coroutineDispatcher.isDispatchNeeded(coroutineContext);
            } catch (Throwable th) {
                throw new DispatchException(th, coroutineDispatcher, coroutineContext);
            }
        } catch (Throwable th2) {
            throw rethrowUnchecked(th2);
        }
    }

    /**
     * Appends one ModifierNode carrying the four layout specs to the end of the given chain via
     * then and returns the longer chain.
     */
    public static final RenderOptions applyModifier(RenderOptions renderOptions, DirectionSpec direction, AnchorSpec horizontalAlignment, EdgeSpec verticalArrangement, SizeSpec sizing) {
        return renderOptions.then(new ModifierNode(direction, horizontalAlignment, verticalArrangement, sizing));
    }

    /**
     * Maps 0 to CLAMP, 1 to REPEAT, 2 to MIRROR and 3 to DECAL; the platform has DECAL only from
     * API 31, so older devices get CLAMP for 3, as does every other integer, negatives included.
     */
    public static final Shader.TileMode toTileMode(int i) {
        if (i == 0) {
            return Shader.TileMode.CLAMP;
        }
        if (i == 1) {
            return Shader.TileMode.REPEAT;
        }
        if (i == 2) {
            return Shader.TileMode.MIRROR;
        }
        if (i != 3) {
            return Shader.TileMode.CLAMP;
        }
        return Build.VERSION.SDK_INT >= 31 ? Shader.TileMode.DECAL : Shader.TileMode.CLAMP;
    }

    /**
     * Treats the float as whole units plus a fraction: the integer part fills the first field and
     * the fraction times 60, truncated, fills the second. Example: 3.5f gives "03:30" and 2.75f
     * gives "02:45"; 125.25f gives "125:15" because %02d pads to two digits but never cuts.
     * TempoControls feeds it the two time values it shows.
     */
    public static final String formatTime(float floatTime) {
        return String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf((int) floatTime), Integer.valueOf((int) ((floatTime - ((int) floatTime)) * 60.0f))}, 2));
    }

    /**
     * Builds a ViewModelProvider over the owner's store, factory and extras, then resolves the
     * model by str when given, else by the default-key prefix joined with the class's default key,
     * e.g. a default key Foo is looked up as the prefix followed by Foo. When the class has no
     * default key a warning is logged and null is returned, so callers must handle null.
     */
    public static final BaseViewModel createViewModel(ViewModelParams viewModelParams, ViewModelKey viewModelKey, String str, ViewModelFactory viewModelFactory, CreationExtras creationExtras, Composer renderState) {
        // getClass() on creationExtras and on the store serves only as a null check: a null
        // reference throws NullPointerException before any provider is built.
        creationExtras.getClass();
        ViewModelStore viewModelStore = viewModelKey.getViewModelStore();
        viewModelStore.getClass();
        ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore, viewModelFactory, creationExtras);
        if (str != null) {
            return viewModelProvider.resolve(viewModelParams, str);
        }
        String canonicalName = viewModelParams.getDefaultKey();
        if (canonicalName != null) {
            return viewModelProvider.resolve(viewModelParams, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
        }
        DebugLog.warn("Local and anonymous classes can not be ViewModels");
        return null;
    }

    /**
     * Creates a themed context from a view's attributes, with i as default style attribute and i2
     * as default style resource for the overlay and iArr lookups. The overlay resource id decides
     * whether wrapping happens at all; then each non-zero style from the iArr attributes is
     * applied in array order, and last the view's own theme, so later styles override earlier ones
     * because every applyStyle call forces.
     */
    public static Context resolveThemedContext(int i, int i2, Context context, AttributeSet attributeSet, int[] iArr) {
        int attrCount;
        int i3;
        // One-element array used only as a holder for the overlay id.
        int[] iArr19 = new int[1];
        TypedArray styledAttributes2 = context.obtainStyledAttributes(attributeSet, overlayAttrs, i, i2);
        iArr19[0] = styledAttributes2.getResourceId(0, 0);
        // Each TypedArray is recycled as soon as its ids are copied out; later steps work only on
        // the copied ints.
        styledAttributes2.recycle();
        int i6 = iArr19[0];
        boolean bl2 = false;
        // A context that is already a ThemeWrapper with the same overlay id is returned unchanged,
        // so wrapping an already wrapped context does not add a second identical layer.
        if (context instanceof ThemeWrapper && ((ThemeWrapper) context).themeResId == i6) {
            bl2 = true;
        }
        // An overlay id of 0 means the attribute is unset: nothing is wrapped and neither the iArr
        // attributes nor the theme attributes are read.
        if (i6 == 0 || bl2) {
            return context;
        }

        ThemeWrapper themedContext = new ThemeWrapper(context, i6);
        attrCount = iArr.length;
        int[] iArr17 = new int[attrCount];
        // The ids are collected and the TypedArray recycled before any style is applied; an empty
        // iArr skips the lookup, and a 0 id marks an unset attribute that the next loop skips.
        if (iArr.length > 0) {
            TypedArray styledAttributes = context.obtainStyledAttributes(attributeSet, iArr, i, i2);
            for (i3 = 0; i3 < iArr.length; i3++) {
                iArr17[i3] = styledAttributes.getResourceId(i3, 0);
            }
            styledAttributes.recycle();
        }
        for (i3 = 0; i3 < attrCount; i3++) {
            int n8 = iArr17[i3];
            if (n8 != 0) {
                themedContext.getTheme().applyStyle(n8, true);
            }
        }
        TypedArray styledAttributes = context.obtainStyledAttributes(attributeSet, themeAttrs);
        int themeId = styledAttributes.getResourceId(0, 0);
        int resourceId = styledAttributes.getResourceId(1, 0);
        styledAttributes.recycle();
        // The platform theme attribute wins; the app theme attribute at index 1 is used only when
        // the first is 0. Example: ids 0 and X apply X; ids A and B apply only A.
        if (themeId == 0) {
            themeId = resourceId;
        }
        if (themeId != 0) {
            themedContext.getTheme().applyStyle(themeId, true);
        }
        return themedContext;
    }

    /**
     * Theme wrapping with no extra style attributes; resolveThemedContext takes the two style
     * arguments first, so the order here is rearranged.
     */
    public static Context wrapContextWithTheme(Context context, AttributeSet attributeSet, int i, int i2) {
        return resolveThemedContext(i, i2, context, attributeSet, new int[0]);
    }

    /**
     * Maps three throwable types to an error parcel and everything else to an internal error. An
     * AdErrorCode goes through wrapError with its own cause, an AdErrorWrapper through
     * createSdkError with its message (null selects the code's default text), and a zzaz supplies
     * zza() and its message, null becoming empty, under the ads domain string. Example: a plain
     * IllegalStateException becomes createSdkError(1, null, null), code 0 with "Internal error.".
     */
    public static AdErrorParcel toAdError(Throwable th) {
        if (th instanceof AdErrorCode) {
            AdErrorCode adErrorCode = (AdErrorCode) th;
            return wrapError(adErrorCode.errorCode, adErrorCode.cause);
        }
        if (th instanceof AdErrorWrapper) {
            AdErrorWrapper adException = (AdErrorWrapper) th;
            if (adException.getMessage() == null) {
                return createSdkError(adException.errorCode, null, null);
            }
            return createSdkError(adException.errorCode, adException.getMessage(), null);
        }
        if (th instanceof zzaz) {
            zzaz error = (zzaz) th;
            String message = error.getMessage();
            if (message == null) {
                message = "";
            }
            return new AdErrorParcel(error.zza(), message, "com.google.android.gms.ads", null, null);
        }
        return createSdkError(1, null, null);
    }

    /**
     * Asks the Security registry for each name in OPENSSL_PROVIDERS in order and returns the first
     * installed one; null means none is registered. The bound 3 matches the array's current
     * length, so adding a name to the array also means raising it.
     */
    public static Provider findConscryptProvider() {
        int providerIndex = 0;
        Provider provider;
        while (providerIndex < 3) {
            provider = Security.getProvider(OPENSSL_PROVIDERS[providerIndex]);
            if (provider != null) {
                return provider;
            }
            providerIndex++;
        }
        return null;
    }

    /**
     * Classifies AVC decoder support as 0, 1 or 2. Decoders for the AVC MIME type and, when one
     * exists, its alternative type are gathered in that order, both queries using the secure flag.
     * The first decoder whose video capabilities report a non-empty performance-point list
     * decides: 2 when one of its points covers the reference point, 1 when none does. 0 means no
     * decoder reported points, the format had no MIME type, or the query threw QueryException.
     */
    public static int queryVideoCodecSupport(boolean secure) {
        try {
            MediaFormat2 format1 = new MediaFormat2();
            format1.setSampleMimeType("video/avc");
            Format format = new Format(format1);
            String mime = format.sampleMimeType;
            if (mime == null) {
                return 0;
            }
            List codecs = MediaCodecSelector.getDecoderInfos(mime, secure, false);
            String alt = MediaCodecSelector.getAlternativeMimeType(format);
            List altCodecs = alt == null ? ImmutableList.of() : MediaCodecSelector.getDecoderInfos(alt, secure, false);
            ImmutableSet immutableSetEmpty = ImmutableSet.of();
            ImmutableList.Builder immutableListBuilder = ImmutableList.builderWithExpectedSize(4);
            immutableListBuilder.addAll(codecs);
            immutableListBuilder.addAll(altCodecs);
            ImmutableList decoders = immutableListBuilder.build();
            for (int i = 0; i < decoders.size(); i++) {
                if (((CodecInfo) decoders.get(i)).codecInfo != null) {
                    MediaCodecInfo.VideoCapabilities videoCaps = ((CodecInfo) decoders.get(i)).codecInfo.getVideoCapabilities();
                    if (videoCaps != null) {
                        List<MediaCodecInfo.VideoCapabilities.PerformancePoint> perfPoints = videoCaps.getSupportedPerformancePoints();
                        if (perfPoints != null && !perfPoints.isEmpty()) {
                            // The helper is prepared before its reference performance point is
                            // read; since this branch always returns, that happens at most once
                            // per call.
                            PerformancePointHelper.prepare();
                            MediaCodecInfo.VideoCapabilities.PerformancePoint videoPerfPoint = PerformancePointHelper.getPerformancePoint();
                            for (int j = 0; j < perfPoints.size(); j++) {
                                if (perfPoints.get(j).covers(videoPerfPoint)) {
                                    return 2;
                                }
                            }
                            // Later decoders in the list are not examined once this one has
                            // reported points, even if one of them would cover the reference.
                            return 1;
                        }
                    }
                }
            }
        } catch (QueryException e) {
        }
        return 0;
    }

    /**
     * Converts the throwable with toAdError and then changes the returned parcel in place. When
     * its zza is 3 or 0 (createSdkError gives these for no fill and internal error), its zzd is
     * set to null if present and its zzc is not the ads domain string. When errorData is given, an
     * ErrorInfo built from its code, domain and cause is stored in zze.
     */
    public static AdErrorParcel buildAdError(Throwable th, ErrorData errorData) {
        AdErrorParcel adError = toAdError(th);
        int n = adError.zza;
        if (n == 3 || n == 0) {
            AdErrorParcel cause = adError.zzd;
            if (cause != null && !cause.zzc.equals("com.google.android.gms.ads")) {
                adError.zzd = null;
            }
        }
        if (errorData != null) {
            adError.zze = new ErrorInfo(errorData.errorCode, "", errorData, errorData.errorDomain, errorData.errorCause);
        }
        return adError;
    }

    /**
     * Code 0 is rejected: throw null raises NullPointerException. For code 8, a positive Integer
     * obtained for ENABLE_FILL_FLAG returns the given cause parcel unchanged, possibly null;
     * otherwise code 8 is built like any other. Every remaining code becomes createSdkError(i,
     * null, cause) with its default message. Example: i = 8 with the flag at 0 yields code 4 and
     * "A mediation adapter failed to show the ad.".
     */
    public static AdErrorParcel wrapError(int i, AdErrorParcel zzeVar) {
        if (i == 0) {
            throw null;
        }
        if (i == 8) {
            AdFlag flag = AdFlags.ENABLE_FILL_FLAG;
            if (((Integer) zzba.zzc().a(flag)).intValue() > 0) {
                return zzeVar;
            }
            i = 8;
        }
        return createSdkError(i, null, zzeVar);
    }

    /**
     * Builds an error parcel from a one-based code i; i1 = i - 1 indexes both switches. The first
     * switch supplies the default message only when str is null, the second maps i1 to the
     * parcel's code n. Example: i = 3 gives i1 = 2, "No fill." and n = 3; i = 2 gives "Invalid
     * request." and n = 1; i = 5 gives "Network error." with n left at 2. The cause zzeVar and the
     * ads domain string are attached.
     */
    public static AdErrorParcel createSdkError(int i, String str, AdErrorParcel zzeVar) {
        int i1 = i - 1;
        if (str == null) {
            if (i == 0) {
                throw null;
            }
            // "No fill." is preset so case 2 only needs to break; i1 values without their own
            // case, such as 0 and 11, get "Internal error." from the default.
            str = "No fill.";
            switch (i1) {
                case 1:
                    str = "Invalid request.";
                    break;
                case 2:
                    break;
                case 3:
                    str = "App ID missing.";
                    break;
                case 4:
                    str = "Network error.";
                    break;
                case 5:
                    str = "Invalid request: Invalid ad unit ID.";
                    break;
                case 6:
                    str = "Invalid request: Invalid ad size.";
                    break;
                case 7:
                    str = "A mediation adapter failed to show the ad.";
                    break;
                case 8:
                    str = "The ad is not ready.";
                    break;
                case 9:
                    str = "The ad has already been shown.";
                    break;
                case 10:
                    str = "The ad can not be shown when app is not in foreground.";
                    break;
                // The message for i1 = 12 depends on FLAG_MEDIATION_EMPTY: 0 or less gives the
                // mediation text, a positive value keeps "No fill.".
                case 12: {
                    AdFlag flag = AdFlags.FLAG_MEDIATION_EMPTY;
                    if (((Integer) zzba.zzc().a(flag)).intValue() <= 0) {
                        str = "The mediation adapter did not return an ad.";
                    }
                    break;
                }
                case 13:
                    str = "Mismatch request IDs.";
                    break;
                case 14:
                    str = "Invalid ad string.";
                    break;
                case 15:
                    str = "Ad inspector had an internal error.";
                    break;
                case 16:
                    str = "Ad inspector failed to load.";
                    break;
                case 17:
                    str = "Ad inspector cannot be opened because the device is not in test mode. See https://developers.google.com/admob/android/test-ads#enable_test_devices for more information.";
                    break;
                case 18:
                    str = "Ad inspector cannot be opened because it is already open.";
                    break;
                default:
                    str = "Internal error.";
                    break;
            }
        }
        String str2 = str;
        // Reached with i == 0 only when the caller passed its own message, because the first check
        // sits inside the null-message branch.
        if (i == 0) {
            throw null;
        }
        // n starts at 2, which cases 4, 8 and 17 keep by breaking.
        int n = 2;
        switch (i1) {
            case 0:
            case 11:
            case 15:
                n = 0;
                break;
            case 1:
            case 5:
            case 6:
            case 9:
            case 16:
                n = 1;
                break;
            // With FLAG_MEDIATION_EMPTY at 0 or less, i1 = 12 gets n = 9; with a positive value it
            // falls through to the no-fill group and gets n = 3, matching the "No fill." message
            // chosen above.
            case 12: {
                AdFlag flag = AdFlags.FLAG_MEDIATION_EMPTY;
                if (((Integer) zzba.zzc().a(flag)).intValue() <= 0) {
                    n = 9;
                    break;
                }
            }
            // falls through when the flag is set
            case 2:
            case 10:
            case 18:
                n = 3;
                break;
            case 3:
                n = 8;
                break;
            case 4:
            case 8:
            case 17:
                break;
            case 7:
                n = 4;
                break;
            case 13:
                n = 10;
                break;
            case 14:
                n = 11;
                break;
            // An i1 outside 0 to 18 is not a known code and raises an AssertionError instead of
            // producing a parcel.
            default: {
                String errorName;
                switch (i) {
                    case 1:
                        errorName = "INTERNAL_ERROR";
                        break;
                    case 2:
                        errorName = "INVALID_REQUEST";
                        break;
                    case 3:
                        errorName = "NO_FILL";
                        break;
                    case 4:
                        errorName = "APP_ID_MISSING";
                        break;
                    case 5:
                        errorName = "NETWORK_ERROR";
                        break;
                    case 6:
                        errorName = "INVALID_AD_UNIT_ID";
                        break;
                    case 7:
                        errorName = "INVALID_AD_SIZE";
                        break;
                    case 8:
                        errorName = "MEDIATION_SHOW_ERROR";
                        break;
                    case 9:
                        errorName = "NOT_READY";
                        break;
                    case 10:
                        errorName = "AD_REUSED";
                        break;
                    case 11:
                        errorName = "APP_NOT_FOREGROUND";
                        break;
                    case 12:
                        errorName = "INTERNAL_SHOW_ERROR";
                        break;
                    case 13:
                        errorName = "MEDIATION_NO_FILL";
                        break;
                    case 14:
                        errorName = "REQUEST_ID_MISMATCH";
                        break;
                    case 15:
                        errorName = "INVALID_AD_STRING";
                        break;
                    case 16:
                        errorName = "AD_INSPECTOR_INTERNAL_ERROR";
                        break;
                    case 17:
                        errorName = "AD_INSPECTOR_FAILED_TO_LOAD";
                        break;
                    case 18:
                        errorName = "AD_INSPECTOR_NOT_IN_TEST_MODE";
                        break;
                    default:
                        errorName = "AD_INSPECTOR_ALREADY_OPEN";
                        break;
                }
                throw new AssertionError("Unknown SdkError: ".concat(errorName));
            }
        }
        return new AdErrorParcel(n, str2, "com.google.android.gms.ads", zzeVar, null);
    }

    /**
     * Draws a rounded, tinted, clickable row with an optional 20-unit icon followed by a 17 sp
     * bold label; clicking runs function0. The flags in i hold three change bits per parameter in
     * parameter order (masks 6, 48, 384, 3072); bit 8 of i2 means the icon argument was omitted,
     * and the icon is then treated as null.
     */
    public static final void ActionButton(Function0 function0, String str, RenderOptions renderOptions, Painter icon, Composer composer, int i, int i2) {
        composer.startRestartGroup(-1227125824);
        int iChanged;
        // A zero slot means the caller gave no change information, so the composer is asked: 4 in
        // this slot marks the value different, 2 marks it the same.
        if ((i & 6) == 0) {
            iChanged = (composer.changedInstance(function0) ? 4 : 2) | i;
        } else {
            iChanged = i;
        }
        if ((i & 48) == 0) {
            iChanged |= composer.changed(str) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            iChanged |= composer.changed(renderOptions) ? 256 : 128;
        }
        int iconDefault = i2 & 8;
        Painter iconValue;
        if (iconDefault != 0) {
            // An omitted icon gets both slot bits (3072), so the composer is not asked about it
            // and it reads as unchanged in the skip test.
            iChanged |= 3072;
            iconValue = icon;
        } else if ((i & 3072) == 0) {
            iconValue = icon;
            iChanged |= composer.changed(icon) ? 2048 : 1024;
        } else {
            iconValue = icon;
        }
        // 1171 keeps bit 0 plus the lower bit of each slot; 1170 is exactly 2 | 16 | 128 | 1024,
        // every parameter unchanged with bit 0 clear. A different parameter sets its upper bit
        // instead, so the masked value is no longer 1170 and the body runs.
        if (composer.shouldExecute(iChanged & 1, (iChanged & 1171) != 1170)) {
            if (iconDefault != 0) {
                iconValue = null;
            }
            Arrangement spacedBy = new Arrangement(12.0F, new Alignment(29));
            Alignment centerVertically = Alignments.ALIGN_CENTER_VERTICAL;
            RenderOptions background = Modifiers.background(Modifiers.clip(renderOptions, Shapes.rounded(12.0F)), ColorUtils.withAlpha(ColorUtils.DEFAULT, 0.1F), Shapes.RECTANGLE);
            // The click wrapper is rebuilt only when function0's slot reads 4 (different) or
            // nothing is remembered yet, so unchanged recompositions reuse the same lambda.
            boolean z2 = (iChanged & 14) == 4;
            Object obj = composer.rememberedValue();
            if (z2 || obj == EmptyMarker.EMPTY) {
                obj = new FunctionWrapper(5, function0);
                composer.updateRememberedValue(obj);
            }
            // The chain runs clip, background, clickable, then padding, so the tinted background
            // follows the rounded clip and the padding lies inside the clickable area.
            RenderOptions padded = PaddingModifiers.paddingSymmetric(AppUtil.clickableDefaults(background, false, null, null, (Function0) obj, 15), 0.0F, 14.0F, 1);
            LayoutMeasurePolicy rowPolicy = LayoutMeasurePolicy.row(spacedBy, centerVertically, composer, 54);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            RenderOptions materialized = ModifierChain.materialize(composer, padded);
            NodeFactories.layoutNode.getClass();
            // The layout node is created while inserting new content and reused otherwise; its
            // measure policy, locals, key hash and modifier are then set, and the node is closed
            // by the endReplaceGroup(true) at the end of this branch.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.layoutNode);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, rowPolicy, NodeSetters.setMeasurePolicy);
            NodeUpdater.set(composer, currentCompositionLocalMap, NodeSetters.setLocalMap);
            NodeUpdater.set(composer, hashCode, NodeSetters.setCompositeKeyHash);
            NodeUpdater.prepareNode(composer);
            NodeUpdater.set(composer, materialized, NodeSetters.setModifier);
            // The icon and no-icon branches open replace groups with different keys, so switching
            // between them replaces that slot content rather than reading it as the other branch.
            if (iconValue != null) {
                composer.startReplaceGroup(181844240);
                long color = ((AppColors) composer.consume(Locals.colors)).content;
                // iChanged >> 9 & 14 moves the icon's slot (bits 10 to 12) into Widgets.icon's
                // first slot: a different icon's 2048 becomes 4.
                Widgets.icon(iconValue, null, SizeModifiers.sizeOf(RenderOptions.EMPTY, 20.0F), color, composer, iChanged >> 9 & 14 | 432, 0);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(182052126);
                composer.endReplaceGroup(false);
            }
            // iChanged >> 3 & 14 moves the label's slot (mask 48) into the text call's first slot,
            // e.g. 32 becomes 4.
            Texts.text(str, null, ((AppColors) composer.consume(Locals.colors)).content, TextUnits.sp(17), TextWeight.STRONG, 0L, null, 0L, 0, false, 0, 0, null, composer, iChanged >> 3 & 14 | 1597440, 0, 262058);
            composer.endReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup may return null; when it does not, its block is set to a ModifierRestart
        // holding the original flags and arguments.
        ScopeUpdate updateScopeEnd = composer.endRestartGroup();
        if (updateScopeEnd != null) {
            updateScopeEnd.block = new ModifierRestart(32, i, i2, function0, str, renderOptions, iconValue);
        }
    }

    /**
     * Builds the instrument sheet: a full-width column holding a top row with a spacer and a
     * 24-unit close icon that runs function0, the instrument's 72-unit icon, its display name in
     * 24 sp bold, then an actions column with a row of equally weighted mute (function03) and solo
     * (function04) buttons above a full-width export button (function02) carrying the export icon.
     */
    public static final void ControlRow(ApiInstrument instrument, Function0 function0, Function0 function02, Function0 function03, Function0 function04, RenderOptions renderOptions, Composer composer, int i) {
        String localizedName = instrument.displayName;
        composer.startRestartGroup(1859222159);
        // The instrument enters the change bits through its ordinal, so the same constant always
        // compares equal; 196608 gives the sixth slot, the modifier, both bits, so the composer is
        // never asked about it here.
        int iChanged = i | (composer.changedInt(instrument.ordinal()) ? 4 : 2) | (composer.changedInstance(function0) ? 32 : 16) | (composer.changedInstance(function02) ? 256 : 128)
                | (composer.changedInstance(function03) ? 2048 : 1024) | (composer.changedInstance(function04) ? 16384 : 8192) | 196608;
        RenderOptions modifier2;
        // 74898 is the all-unchanged pattern for six slots (1170 plus 8192 plus 65536); the static
        // modifier slot always contributes 65536, so only the first five parameters can trigger a
        // run.
        if (composer.shouldExecute(iChanged & 1, (iChanged & 74899) != 74898)) {
            Alignment centerHorizontally = Alignments.ALIGN_CENTER_HORIZONTAL;
            Arrangement spacedBy = new Arrangement(24.0F, new Alignment(28));
            RenderOptions empty = RenderOptions.EMPTY;
            RenderOptions padding = PaddingModifiers.paddingEach(SizeModifiers.fillMaxWidth(empty, 1.0F), 16.0F, 0.0F, 16.0F, 40.0F, 2);
            LayoutMeasurePolicy columnPolicy = LayoutMeasurePolicy.column(spacedBy, centerHorizontally, composer, 54);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            RenderOptions materialized = ModifierChain.materialize(composer, padding);
            NodeFactories.layoutNode.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory constructor = NodeFactories.layoutNode;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            NodeUpdater.set(composer, columnPolicy, setMeasurePolicy);
            NodeSetter setDensity = NodeSetters.setLocalMap;
            NodeUpdater.set(composer, currentCompositionLocalMap, setDensity);
            Integer integer = hashCode;
            NodeSetter setLayoutDirection = NodeSetters.setCompositeKeyHash;
            NodeUpdater.set(composer, integer, setLayoutDirection);
            NodeUpdater.prepareNode(composer);
            NodeSetter setModifier = NodeSetters.setModifier;
            NodeUpdater.set(composer, materialized, setModifier);
            RenderOptions topRowModifier = SizeModifiers.fillMaxWidth(empty, 1.0F);
            Alignment top = Alignments.ALIGN_TOP;
            // Each nested layout repeats the node pattern: policy built, key hash and locals read,
            // modifier materialized, node created or reused, properties set; each node is closed
            // by one endReplaceGroup(true), so closings must stay in reverse order of openings.
            LayoutMeasurePolicy topRowPolicy = LayoutMeasurePolicy.row(AppUtils2.lowPriorityQueue, top, composer, 0);
            int hashCode1 = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap currentCompositionLocalMap1 = composer.currentCompositionLocalMap();
            RenderOptions materialized1 = ModifierChain.materialize(composer, topRowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, topRowPolicy, setMeasurePolicy);
            NodeUpdater.set(composer, currentCompositionLocalMap1, setDensity);
            NodeUpdater.applyKeyHash(hashCode1, composer, setLayoutDirection, composer);
            NodeUpdater.set(composer, materialized1, setModifier);
            PaddingModifiers.spacer(composer, new WeightModifier(1.0F, true));
            IconWithTap(Icons.closeIcon(), 24.0F, function0, null, composer, iChanged << 3 & 896 | 48);
            // Closes the top row; the icon, name and actions that follow belong to the outer
            // column.
            composer.endReplaceGroup(true);
            Painter painter = UiResources.painter(instrument.iconRes, composer, 0);
            CompositionLocal colors = Locals.colors;
            long iconColor = ((AppColors) composer.consume(colors)).content;
            Widgets.icon(painter, null, SizeModifiers.sizeOf(empty, 72.0F), iconColor, composer, 440, 0);
            long textColor = ((AppColors) composer.consume(colors)).content;
            long textSize = TextUnits.sp(24);
            TextWeight weight = TextWeight.STRONG;
            Texts.text(localizedName, PaddingModifiers.paddingSymmetric(empty, 0.0F, 8.0F, 1), textColor, textSize, weight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597488, 0, 262056);
            Arrangement actionsSpacing = new Arrangement(11.0F, new Alignment(28));
            modifier2 = empty;
            RenderOptions actionsModifier = SizeModifiers.fillMaxWidth(modifier2, 1.0F);
            LayoutMeasurePolicy actionsPolicy = LayoutMeasurePolicy.column(actionsSpacing, Alignments.ALIGN_START, composer, 6);
            int hashCode2 = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap currentCompositionLocalMap2 = composer.currentCompositionLocalMap();
            RenderOptions materialized2 = ModifierChain.materialize(composer, actionsModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, actionsPolicy, setMeasurePolicy);
            NodeUpdater.set(composer, currentCompositionLocalMap2, setDensity);
            NodeUpdater.applyKeyHash(hashCode2, composer, setLayoutDirection, composer);
            NodeUpdater.set(composer, materialized2, setModifier);
            LayoutMeasurePolicy toggleRowPolicy = LayoutMeasurePolicy.row(new Arrangement(11.0F, new Alignment(28)), top, composer, 6);
            int hashCode3 = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap currentCompositionLocalMap3 = composer.currentCompositionLocalMap();
            RenderOptions materialized3 = ModifierChain.materialize(composer, modifier2);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, toggleRowPolicy, setMeasurePolicy);
            NodeUpdater.set(composer, currentCompositionLocalMap3, setDensity);
            NodeUpdater.applyKeyHash(hashCode3, composer, setLayoutDirection, composer);
            NodeUpdater.set(composer, materialized3, setModifier);
            // Mute and solo share the row through weight 1 each; i2 = 8 marks their icon as
            // omitted, and iChanged >> 9 & 14 and iChanged >> 12 & 14 move function03's and
            // function04's slots into ActionButton's first slot.
            ActionButton(function03, UiResources.string(R.string.instrument_action__mute, composer), new WeightModifier(1.0F, true), null, composer, iChanged >> 9 & 14, 8);
            ActionButton(function04, UiResources.string(R.string.instrument_action__solo, composer), new WeightModifier(1.0F, true), null, composer, iChanged >> 12 & 14, 8);
            composer.endReplaceGroup(true);
            // The export label is formatted with the instrument's display name; iChanged >> 6 & 14
            // moves function02's slot into ActionButton's first, and 384 gives its modifier slot
            // both bits.
            ActionButton(function02, UiResources.string(R.string.instrument_action__export_only, new Object[]{localizedName}, composer), SizeModifiers.fillMaxWidth(modifier2, 1.0F), Icons.exportIcon(),
                    composer, iChanged >> 6 & 14 | 384, 0);
            // These two calls close the actions column and then the outer column.
            composer.endReplaceGroup(true);
            composer.endReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
            modifier2 = renderOptions;
        }
        // After a run the restart block receives EMPTY as the modifier, after a skip the original
        // renderOptions.
        ScopeUpdate updateScopeEnd = composer.endRestartGroup();
        if (updateScopeEnd != null) {
            updateScopeEnd.block = new ActionInvoker(instrument, function0, function02, function03, function04, modifier2, i, 0);
        }
    }

    /**
     * Builds the player panel: a rounded, bordered container whose column holds TempoControls and
     * then a transport row with the metronome tag, backward button, play button, forward button
     * and tuning tag. i is shown as i followed by " BPM", z and z8 choose the metronome tag's
     * brush, z7 the tuning tag's, i7 is the tuning text, and function05 supplies the play state.
     * Change bits for the first ten parameters live in i8, the remaining seven in i9.
     */
    public static final void PlayerControls(Function0 function0, Function0 function02, Function0 function03, int i, boolean z, int i7, Function0 function05, boolean z7, boolean z8, Function0 function08, Function0 function09, Function0 function010, Function0 function011, Function0 function012, Function1 function1, Function0 function07, RenderOptions renderOptions, Composer composer, int i8, int i9) {
        // getClass() on each lambda is a null check that throws NullPointerException before any
        // group opens.
        function0.getClass();
        function02.getClass();
        function03.getClass();
        function05.getClass();
        function08.getClass();
        function09.getClass();
        function010.getClass();
        function011.getClass();
        function012.getClass();
        function1.getClass();
        function07.getClass();
        composer.startRestartGroup(1155899181);
        int iChanged;
        if ((i8 & 6) == 0) {
            iChanged = (composer.changedInstance(function0) ? 4 : 2) | i8;
        } else {
            iChanged = i8;
        }
        if ((i8 & 48) == 0) {
            iChanged |= composer.changedInstance(function02) ? 32 : 16;
        }
        if ((i8 & 384) == 0) {
            iChanged |= composer.changedInstance(function03) ? 256 : 128;
        }
        if ((i8 & 3072) == 0) {
            iChanged |= composer.changedInt(i) ? 2048 : 1024;
        }
        if ((i8 & 24576) == 0) {
            iChanged |= composer.changedBoolean(z) ? 16384 : 8192;
        }
        if ((i8 & 196608) == 0) {
            iChanged |= composer.changedInt(i7) ? 131072 : 65536;
        }
        if ((i8 & 1572864) == 0) {
            iChanged |= composer.changedInstance(function05) ? 1048576 : 524288;
        }
        if ((i8 & 12582912) == 0) {
            iChanged |= composer.changedBoolean(z7) ? 8388608 : 4194304;
        }
        if ((i8 & 100663296) == 0) {
            iChanged |= composer.changedBoolean(z8) ? 67108864 : 33554432;
        }
        if ((i8 & 805306368) == 0) {
            iChanged |= composer.changedInstance(function08) ? 536870912 : 268435456;
        }
        int i10;
        if ((i9 & 6) == 0) {
            i10 = i9 | (composer.changedInstance(function09) ? 4 : 2);
        } else {
            i10 = i9;
        }
        if ((i9 & 48) == 0) {
            i10 |= composer.changedInstance(function010) ? 32 : 16;
        }
        if ((i9 & 384) == 0) {
            i10 |= composer.changedInstance(function011) ? 256 : 128;
        }
        if ((i9 & 3072) == 0) {
            i10 |= composer.changedInstance(function012) ? 2048 : 1024;
        }
        if ((i9 & 24576) == 0) {
            i10 |= composer.changedInstance(function1) ? 16384 : 8192;
        }
        // 1572864 gives the seventh i9 slot, the modifier, both bits, so the composer is never
        // asked about it.
        int i11 = ((i9 & 196608) == 0 ? i10 | (composer.changedInstance(function07) ? 131072 : 65536) : i10) | 1572864;
        RenderOptions modifier2;
        // The body runs when any of the ten i8 slots or the seven i9 slots reads other than
        // unchanged; 306783378 and 599186 are those all-unchanged patterns, and the static
        // modifier slot always reads unchanged.
        if (composer.shouldExecute(iChanged & 1, (iChanged & 306783379) != 306783378 || (i11 & 599187) != 599186)) {
            RoundedShape containerShape = Shapes.rounded(20.0F, 12);
            composer.startReplaceGroup(-192079584);
            // The low 32 bits of the packed container size are converted from pixels to dp;
            // anything under 700 counts as compact and gets the smaller paddings below (8 instead
            // of 16 on top, 12 instead of 20).
            float containerWidth = ((ScreenDensity) composer.consume(Locals.density)).pxToDp((int) (((WindowInfo) composer.consume(Locals.windowInfo)).containerSize() & 0xffffffffL));
            composer.endReplaceGroup(false);
            boolean compact = Float.compare(containerWidth, 700.0F) < 0;
            float topPadding = compact ? 8.0F : 16.0F;
            RenderOptions empty = RenderOptions.EMPTY;
            RenderOptions background = Modifiers.background(PaddingModifiers.paddingEach(empty, 0.0F, topPadding, 0.0F, 0.0F, 13), ColorUtils.fromArgb(4279964438L), containerShape);
            CompositionLocal colors = Locals.colors;
            RenderOptions renderOptionsPaddingVertical = PaddingModifiers.paddingSymmetric(NumberRange.withInsets(Modifiers.border(background, 1.0F, ColorUtils.withAlpha(((AppColors) composer.consume(colors)).border, 0.1F), containerShape), NumberRange.INSETS), 0.0F,
                    compact ? 12.0F : 20.0F, 1);
            LayoutMeasurePolicy columnPolicy = LayoutMeasurePolicy.column(AppUtils2.unconfinedQueue, Alignments.ALIGN_START, composer, 0);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            RenderOptions materialized = ModifierChain.materialize(composer, renderOptionsPaddingVertical);
            NodeFactories.layoutNode.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory constructor = NodeFactories.layoutNode;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            NodeUpdater.set(composer, columnPolicy, setMeasurePolicy);
            NodeSetter setDensity = NodeSetters.setLocalMap;
            NodeUpdater.set(composer, currentCompositionLocalMap, setDensity);
            Integer integer = hashCode;
            NodeSetter setLayoutDirection = NodeSetters.setCompositeKeyHash;
            NodeUpdater.set(composer, integer, setLayoutDirection);
            NodeUpdater.prepareNode(composer);
            NodeSetter setModifier = NodeSetters.setModifier;
            NodeUpdater.set(composer, materialized, setModifier);
            RenderOptions renderOptionsPaddingSides = PaddingModifiers.paddingSymmetric(empty, 12.0F, 0.0F, 2);
            // i13 = i11 >> 3 lines up i9's function1 and function07 slots with TempoControls'
            // fourth and fifth: 24576 >> 3 = 3072 falls in mask 7168, 196608 >> 3 = 24576 falls in
            // mask 57344.
            int i13 = i11 >> 3;
            // TempoControls takes function03 second and function02 third, so function03 drives the
            // left time text and function02 the right, minus-prefixed one; iChanged >> 3 & 112
            // carries function03's slot (256 becomes 32) and iChanged << 3 & 896 carries
            // function02's (32 becomes 256).
            TempoControls(function0, function03, function02, function1, function07, renderOptionsPaddingSides, composer,
                    iChanged & 14 | 196608 | iChanged >> 3 & 112 | iChanged << 3 & 896 | i13 & 7168 | i13 & 57344);
            RenderOptions renderOptionsPaddingAll = PaddingModifiers.paddingSymmetric(SizeModifiers.fillMaxWidth(empty, 1.0F), UiResources.dimension(R.dimen.core_view_player_view_horizontal_padding, composer),
                    UiResources.dimension(R.dimen.core_view_player_view_vertical_padding, composer));
            Alignment centerVertically = Alignments.ALIGN_CENTER_VERTICAL;
            LayoutMeasurePolicy rowPolicy = LayoutMeasurePolicy.row(scopeFactory, centerVertically, composer, 54);
            int hashCode1 = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap currentCompositionLocalMap1 = composer.currentCompositionLocalMap();
            RenderOptions materialized1 = ModifierChain.materialize(composer, renderOptionsPaddingAll);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, rowPolicy, setMeasurePolicy);
            NodeUpdater.set(composer, currentCompositionLocalMap1, setDensity);
            NodeUpdater.applyKeyHash(hashCode1, composer, setLayoutDirection, composer);
            NodeUpdater.set(composer, materialized1, setModifier);
            String bpmText = i + " BPM";
            SolidBrush metronomeBrush;
            // With z false the metronome tag gets a fixed solid ARGB color and, because !z is
            // passed as InfoTag's value, shows "-"; with z and z8 it gets the theme gradient,
            // otherwise the theme content color. Each branch has its own replace-group key so
            // changing the choice keeps the slots aligned.
            if (!z) {
                composer.startReplaceGroup(-422088988);
                composer.endReplaceGroup(false);
                metronomeBrush = new SolidBrush(ColorUtils.fromArgb(4283058763L));
            } else if (z8) {
                composer.startReplaceGroup(-422086279);
                Long[] stops = new Long[2];
                long start = ((AppColors) composer.consume(colors)).gradientStart;
                stops[0] = start;
                long end = ((AppColors) composer.consume(colors)).gradientEnd;
                stops[1] = end;
                metronomeBrush = SolidBrush.horizontalGradient(java.util.Arrays.asList(stops));
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(-422077770);
                metronomeBrush = new SolidBrush(((AppColors) composer.consume(colors)).content);
                composer.endReplaceGroup(false);
            }
            // iChanged >> 27 & 14 carries function08's slot (bits 28 to 30) into InfoTag's first;
            // i2 = 4 leaves only the modifier at its default while value is supplied.
            InfoTag(function08, R.drawable.core_view_player_view_metronome, null, metronomeBrush, bpmText, !z, composer, iChanged >> 27 & 14, 4);
            Widgets.iconButton(function012, SizeModifiers.sizeOf(empty, UiResources.dimension(R.dimen.core_view_player_view_backward_and_forward_icon_button_size, composer)),
                    false, null, null, IconButtonHelper.BACKWARD_CONTENT, composer, i11 >> 9 & 14 | 1572864, 60);
            // function05 is invoked each time this body runs and its Boolean unboxed as the play
            // state; i11 & 112 passes function010's slot, which already sits in the second slot
            // that PlayIconButton reads for its click lambda.
            PlayIconButton(i11 & 112, composer, null, function010, (Boolean) function05.invoke());
            Widgets.iconButton(function011, SizeModifiers.sizeOf(empty, UiResources.dimension(R.dimen.core_view_player_view_backward_and_forward_icon_button_size, composer)),
                    false, null, null, IconButtonHelper.FORWARD_CONTENT, composer, i11 >> 6 & 14 | 1572864, 60);
            SolidBrush tuningBrush;
            if (z7) {
                composer.startReplaceGroup(-422028679);
                Long[] stops = new Long[2];
                long start = ((AppColors) composer.consume(colors)).gradientStart;
                stops[0] = start;
                long end = ((AppColors) composer.consume(colors)).gradientEnd;
                stops[1] = end;
                tuningBrush = SolidBrush.horizontalGradient(java.util.Arrays.asList(stops));
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(-422020170);
                tuningBrush = new SolidBrush(((AppColors) composer.consume(colors)).content);
                composer.endReplaceGroup(false);
            }
            // i2 = 36 marks both the modifier (4) and value (32) as omitted, so the tuning tag
            // never shows "-"; i11 & 14 passes function09's slot.
            InfoTag(function09, R.drawable.core_view_player_view_tuning_diapason, null, tuningBrush, String.valueOf(i7), false, composer,
                    i11 & 14, 36);
            // These two calls close the transport row and then the container column.
            composer.endReplaceGroup(true);
            composer.endReplaceGroup(true);
            modifier2 = empty;
        } else {
            composer.skipToGroupEnd();
            modifier2 = renderOptions;
        }
        ScopeUpdate updateScopeEnd = composer.endRestartGroup();
        if (updateScopeEnd != null) {
            // The restart block keeps every argument and both flag words, with EMPTY or the
            // original modifier as chosen above.
            updateScopeEnd.block = new ModifierRestart(43, i8, i9, function0, function02, function03, i, z, i7, function05, z7, z8, function08, function09, function010, function011, function012, function1, function07, modifier2);
        }
    }

    /**
     * Builds the export sheet: a padded column with 16 spacing containing ExportButtonRow, titled
     * with the export-only string for the instrument's display name, followed by the export
     * options driven by screenCallbacks. function0 goes to the row's download icon and function02
     * to its close icon.
     */
    public static final void ExportRow(ApiInstrument instrument, ScreenCallbacks screenCallbacks, Function0 function0, Function0 function02, RenderOptions renderOptions, Composer composer, int i) {
        composer.startRestartGroup(326359452);
        // As in ControlRow, the instrument is compared by ordinal; 24576 gives the fifth slot, the
        // modifier, both bits, and 9362 is the all-unchanged pattern for the five slots.
        int iChanged = i | (composer.changedInt(instrument.ordinal()) ? 4 : 2) | (composer.changed(screenCallbacks) ? 32 : 16) | (composer.changedInstance(function0) ? 256 : 128)
                | (composer.changedInstance(function02) ? 2048 : 1024) | 24576;
        RenderOptions modifier2;
        if (composer.shouldExecute(iChanged & 1, (iChanged & 9363) != 9362)) {
            Arrangement spacedBy = new Arrangement(16.0F, new Alignment(28));
            RenderOptions empty = RenderOptions.EMPTY;
            RenderOptions padding = PaddingModifiers.paddingEach(empty, 16.0F, 0.0F, 16.0F, 40.0F, 2);
            LayoutMeasurePolicy columnPolicy = LayoutMeasurePolicy.column(spacedBy, Alignments.ALIGN_START, composer, 6);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            RenderOptions materialized = ModifierChain.materialize(composer, padding);
            NodeFactories.layoutNode.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.layoutNode);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, columnPolicy, NodeSetters.setMeasurePolicy);
            NodeUpdater.set(composer, currentCompositionLocalMap, NodeSetters.setLocalMap);
            NodeUpdater.set(composer, hashCode, NodeSetters.setCompositeKeyHash);
            NodeUpdater.prepareNode(composer);
            NodeUpdater.set(composer, materialized, NodeSetters.setModifier);
            String title = UiResources.string(R.string.instrument_action__export_only, new Object[]{instrument.displayName}, composer);
            RenderOptions rowModifier = PaddingModifiers.paddingEach(empty, 0.0F, 0.0F, 0.0F, 17.0F, 7);
            // i2 = iChanged >> 3 shifts every slot down one: function0's slot lands in
            // ExportButtonRow's second via & 112, function02's in its third via & 896,
            // screenCallbacks' in exportOptions' first via & 14, while 3072 gives the row's
            // modifier slot both bits.
            int i2 = iChanged >> 3;
            ExportButtonRow(title, function0, function02, rowModifier, composer, i2 & 112 | 3072 | i2 & 896);
            StemsUiUtils.exportOptions(screenCallbacks, null, composer, i2 & 14);
            composer.endReplaceGroup(true);
            modifier2 = empty;
        } else {
            composer.skipToGroupEnd();
            modifier2 = renderOptions;
        }
        ScopeUpdate updateScopeEnd = composer.endRestartGroup();
        if (updateScopeEnd != null) {
            updateScopeEnd.block = new ModifierRestart(34, i, 0, instrument, screenCallbacks, function0, function02, modifier2);
        }
    }

    /**
     * Wraps Widgets.slider with theme-based colors and remembered thumb and track content. Bits 4,
     * 8 and 16 of i2 mean the modifier, enabled and onFinished arguments were omitted; they then
     * become EMPTY, true and null. In the default branch colors are rebuilt from the theme: a
     * horizontal gradient between the two gradient colors, the inactive color in six positions and
     * gradientStart in the fifth.
     */
    public static final void ValueSlider(float value, Function1 function1, RenderOptions renderOptions, boolean enabled, Function0 function0, SliderMarks sliderMarks, SliderState sliderState, Composer composer, int i, int i2) {
        function1.getClass();
        composer.startRestartGroup(-1162483675);
        int iChanged = (composer.changedFloat(value) ? 4 : 2) | i | (composer.changedInstance(function1) ? 32 : 16);
        int modifierDefault = i2 & 4;
        RenderOptions modifier;
        if (modifierDefault != 0) {
            iChanged |= 384;
            modifier = renderOptions;
        } else if ((i & 384) == 0) {
            modifier = renderOptions;
            iChanged |= composer.changed(renderOptions) ? 256 : 128;
        } else {
            modifier = renderOptions;
        }
        int enabledDefault = i2 & 8;
        int i5;
        if (enabledDefault != 0) {
            i5 = iChanged | 3072;
        } else {
            i5 = iChanged | (composer.changedBoolean(enabled) ? 2048 : 1024);
        }
        int finishedDefault = i2 & 16;
        int i7;
        Function0 onFinished;
        if (finishedDefault != 0) {
            i7 = i5 | 24576;
            onFinished = function0;
        } else {
            onFinished = function0;
            i7 = i5 | (composer.changedInstance(function0) ? 16384 : 8192);
        }
        // The sliderMarks slot is always asked of the composer, and 524288 marks the sliderState
        // slot as unchanged.
        int iChanged2 = i7 | (composer.changed(sliderMarks) ? 131072 : 65536) | 524288;
        int noChange = 0;
        SliderState colors;
        if (composer.shouldExecute(iChanged2 & 1, (599187 & iChanged2) != 599186)) {
            composer.startDefaults();
            int i10;
            // With bit 0 of i set and the composer not skipping, defaults are not filled in and
            // the caller's sliderState is kept as colors.
            if ((i & 1) != 0 && !composer.skipping()) {
                composer.skipToGroupEnd();
                // Clearing 0x380000 drops the sliderState slot so it is not forwarded to the
                // slider.
                i10 = iChanged2 & ~0x380000;
                colors = sliderState;
            } else {
                modifier = modifierDefault != 0 ? RenderOptions.EMPTY : modifier;
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if (finishedDefault != 0) {
                    onFinished = null;
                }
                Long[] stops = new Long[2];
                CompositionLocal themeColors = Locals.colors;
                long start = ((AppColors) composer.consume(themeColors)).gradientStart;
                stops[0] = start;
                long end = ((AppColors) composer.consume(themeColors)).gradientEnd;
                stops[1] = end;
                SolidBrush brushHolderE = SolidBrush.horizontalGradient(java.util.Arrays.asList(stops));
                long j2 = ((AppColors) composer.consume(themeColors)).inactive;
                long j9 = ((AppColors) composer.consume(themeColors)).inactive;
                long j10 = ((AppColors) composer.consume(themeColors)).inactive;
                long j11 = ((AppColors) composer.consume(themeColors)).gradientStart;
                long j12 = ((AppColors) composer.consume(themeColors)).inactive;
                long j13 = ((AppColors) composer.consume(themeColors)).inactive;
                long j14 = ((AppColors) composer.consume(themeColors)).inactive;
                colors = new SliderState(brushHolderE, j2, j9, j10, j11, j12, j13, j14);
                i10 = iChanged2 & ~0x380000;
            }
            composer.endDefaults();
            // One interaction source is remembered for this call site and captured by the thumb.
            Object obj = composer.rememberedValue();
            EmptyMarker empty = EmptyMarker.EMPTY;
            if (obj == empty) {
                obj = new InteractionSource();
                composer.updateRememberedValue(obj);
            }
            InteractionSource mutableInteractionSource = (InteractionSource) obj;
            int i11 = 458752 & i10 ^ 196608;
            // Reads the sliderMarks slot: 131072 (different) gives 1, 65536 (same) or 196608 (both
            // bits) give 0, and a zero slot (XOR gives 196608, above 131072) falls back to asking
            // the composer. enabledBits == 2048 means enabled reads different.
            int marksChanged = i11 > 131072 && composer.changed(sliderMarks) || (i10 & 196608) == 131072 ? 1 : 0;
            int enabledBits = i10 & 7168;
            int thumbChanged = (enabledBits == 2048 ? 1 : 0) | marksChanged;
            Object obj1 = composer.rememberedValue();
            if (thumbChanged != 0 || obj1 == empty) {
                // The thumb captures the interaction source, the marks and enabled, so it is
                // rebuilt when marks or enabled change or nothing is remembered yet.
                SliderThumb dragHandler = new SliderThumb(mutableInteractionSource, sliderMarks, enabled);
                obj1 = ComposableLambdas.holder(dragHandler, true, -177556941);
                composer.updateRememberedValue(obj1);
            }
            Function3 thumb = (Function3) obj1;
            // The track content uses the same change test and captures colors and enabled.
            int trackChanged = (i11 > 131072 && composer.changed(sliderMarks) || (i10 & 196608) == 131072 ? 1 : 0) | (enabledBits == 2048 ? 1 : noChange);
            Object obj2 = composer.rememberedValue();
            if (trackChanged != 0 || obj2 == empty) {
                ColumnCallback columnCallback = new ColumnCallback(colors, enabled, 1);
                obj2 = ComposableLambdas.holder(columnCallback, true, 867196649);
                composer.updateRememberedValue(obj2);
            }
            // i10 & 524286 forwards the six slots from value to sliderMarks and drops bit 0,
            // matching Widgets.slider's first six parameters.
            Widgets.slider(value, function1, modifier, enabled, onFinished, sliderMarks, null, thumb, (Function3) obj2, null, composer, i10 & 524286);
        } else {
            composer.skipToGroupEnd();
            colors = sliderState;
        }
        ScopeUpdate updateScopeEnd = composer.endRestartGroup();
        if (updateScopeEnd != null) {
            updateScopeEnd.block = new ModifierRestart(41, i, i2, value, function1, modifier, enabled, onFinished, sliderMarks, colors);
        }
    }

    /**
     * Hosts the screen's progress popup, taking ScreenViewModel from the composition's ViewModel
     * store, or a PreviewScreenModel in inspection mode. The model's current state drives the
     * rest: a ready state sets the remembered instrument and clears the export flag, an export
     * state sets the instrument type and the flag, and null hides the popup and disables the back
     * handler. The two remembered states keep their last values while the state is null.
     */
    public static final void MetronomeSetup(RenderOptions renderOptions, Composer composer, int i) {
        composer.startRestartGroup(-593736881);
        // i | 6 gives the single modifier slot both bits, so the second argument below is true
        // only when bit 0 of i is set.
        int i1 = i | 6;
        boolean z = true;
        if (composer.shouldExecute(i1 & 1, (i1 & 3) != 2)) {
            composer.startReplaceGroup(-866442883);
            boolean inspectionMode = (Boolean) composer.consume(Locals.inspectionMode);
            EmptyMarker empty = EmptyMarker.EMPTY;
            ScreenViewModel screenModel;
            if (inspectionMode) {
                screenModel = new PreviewScreenModel(15);
                composer.endReplaceGroup(false);
            } else {
                Object componentHolder = ViewModelFactory.rememberKey(572069330, composer);
                Object obj6 = composer.rememberedValue();
                if (obj6 == empty) {
                    obj6 = new ViewModelFactory2(23, (byte) 0);
                    composer.updateRememberedValue(obj6);
                }
                ViewModelFactory factory = ViewModelFactory.remember(ScreenViewModel.class, componentHolder, (Function1) obj6, composer, false);
                ViewModelKey viewModelStoreOwner = ViewModelFactory.currentOwner(composer);
                // Without a ViewModelStoreOwner an error is logged and both open groups are closed
                // before returning, so no restart block is registered.
                if (viewModelStoreOwner == null) {
                    DebugLog.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    composer.endReplaceGroup(false);
                    composer.endRestartGroup();
                    return;
                }
                CreationExtras extras = CreationExtras.of(viewModelStoreOwner);
                screenModel = (ScreenViewModel) createViewModel(ViewModelParams.of(ScreenViewModel.class), viewModelStoreOwner, null, factory, extras, composer);
                composer.endReplaceGroup(false);
            }
            Object screenStateValue = screenModel.getState().getValue();
            Object obj2 = composer.rememberedValue();
            if (obj2 == empty) {
                obj2 = StateFlowFactory.mutableStateOf(null);
                composer.updateRememberedValue(obj2);
            }
            ObservableState instrumentState = (ObservableState) obj2;
            Object obj3 = composer.rememberedValue();
            if (obj3 == empty) {
                obj3 = StateFlowFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(obj3);
            }
            ObservableState exportState = (ObservableState) obj3;
            if (screenStateValue instanceof ScreenStateReady) {
                instrumentState.setValue(((ScreenStateReady) screenStateValue).instrument);
                exportState.setValue(Boolean.FALSE);
            } else if (screenStateValue instanceof ExportFormat) {
                instrumentState.setValue(((ExportFormat) screenStateValue).instrumentType);
                exportState.setValue(Boolean.TRUE);
            } else if (screenStateValue != null) {
                // Any other non-null state is treated as unreachable and the method returns.
                ErrorLog.unreachable();
                return;
            }
            // z serves as visibility: true for any non-null state, false for null.
            if (screenStateValue == null) {
                z = false;
            }
            // Both ScreenCallbackRunner callbacks capture the screen model, so each is rebuilt
            // when the model instance changes.
            boolean bl2 = composer.changedInstance(screenModel);
            Object obj4 = composer.rememberedValue();
            if (bl2 || obj4 == empty) {
                obj4 = new ScreenCallbackRunner(screenModel, 0);
                composer.updateRememberedValue(obj4);
            }
            StateFlowFactory.backHandler(z, (Function0) obj4, composer, 0, 0);
            boolean bl3 = composer.changedInstance(screenModel);
            Object obj5 = composer.rememberedValue();
            if (bl3 || obj5 == empty) {
                obj5 = new ScreenCallbackRunner(screenModel, 4);
                composer.updateRememberedValue(obj5);
            }
            Widgets.progressPopup(z, (Function0) obj5, ComposableLambdas.remember(91782521, new ScreenContentLambda(z, exportState, instrumentState, screenModel), composer), composer, 3456);
            // After a run the restart block receives EMPTY instead of the incoming modifier.
            renderOptions = RenderOptions.EMPTY;
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate updateScopeEnd = composer.endRestartGroup();
        if (updateScopeEnd != null) {
            updateScopeEnd.block = new ModifierRestart(renderOptions, i, 12);
        }
    }

    /**
     * Draws a 48-unit box centered on an icon of the requested size; the icon's clickable area
     * fills the box, shows a ripple indication and runs function0, and its tint is the theme
     * content color. 3072 gives the modifier slot both bits.
     */
    public static final void IconWithTap(Painter v, float size, Function0 function0, RenderOptions renderOptions, Composer composer, int i) {
        composer.startRestartGroup(-1108128471);
        int iChanged;
        if ((i & 6) == 0) {
            iChanged = (composer.changed(v) ? 4 : 2) | i;
        } else {
            iChanged = i;
        }
        if ((i & 48) == 0) {
            iChanged |= composer.changedFloat(size) ? 32 : 16;
        }
        int i2 = ((i & 384) == 0 ? iChanged | (composer.changedInstance(function0) ? 256 : 128) : iChanged) | 3072;
        RenderOptions modifier2;
        if (composer.shouldExecute(i2 & 1, (i2 & 1171) != 1170)) {
            Alignment alignment = Alignments.ALIGN_CENTER;
            RenderOptions empty = RenderOptions.EMPTY;
            RenderOptions sized = SizeModifiers.sizeOf(empty, 48.0F);
            LayoutMeasurePolicy boxPolicy = LayoutMeasurePolicy.box(alignment, false);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            RenderOptions renderOptionsMaterialize = ModifierChain.materialize(composer, sized);
            NodeFactories.layoutNode.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.layoutNode);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, boxPolicy, NodeSetters.setMeasurePolicy);
            NodeUpdater.set(composer, currentCompositionLocalMap, NodeSetters.setLocalMap);
            NodeUpdater.set(composer, hashCode, NodeSetters.setCompositeKeyHash);
            NodeUpdater.prepareNode(composer);
            NodeUpdater.set(composer, renderOptionsMaterialize, NodeSetters.setModifier);
            long color = ((AppColors) composer.consume(Locals.colors)).content;
            // The icon is padded by (48 - size) / 2 on each side: size 24 gives 12, size 32 gives
            // 8, so the drawn icon keeps the requested size while the clickable area stays the
            // full box.
            RenderOptions fill = SizeModifiers.fillMaxSize();
            // The interaction source is created once and kept for this call site.
            Object obj = composer.rememberedValue();
            if (obj == EmptyMarker.EMPTY) {
                obj = new InteractionSource();
                composer.updateRememberedValue(obj);
            }
            // pads the icon so the touch target stays 48 wide
            Widgets.icon(v, null,
                    PaddingModifiers.padding(AppUtil.clickable(fill, (InteractionSource) obj, PressIndication.ripple(4, false, 24.0F), false, null, function0, 28), (48.0F - size) / 2.0F),
                    color, composer, i2 & 14 | 48, 0);
            composer.endReplaceGroup(true);
            modifier2 = empty;
        } else {
            composer.skipToGroupEnd();
            modifier2 = renderOptions;
        }
        ScopeUpdate updateScopeEnd = composer.endRestartGroup();
        if (updateScopeEnd != null) {
            updateScopeEnd.block = new ModifierRestart(36, i, 0, v, size, function0, modifier2);
        }
    }

    /**
     * Draws the play button at the play-size dimension, with content chosen from value by
     * PlayIconContent; clicks run function0 through a remembered wrapper. The slots follow a
     * different order from the parameters: value uses the first and function0 the second, and 384
     * gives the modifier slot both bits.
     */
    public static final void PlayIconButton(int i, Composer composer, RenderOptions renderOptions, Function0 function0, boolean value) {
        composer.startRestartGroup(-1956037720);
        int iChanged;
        if ((i & 6) == 0) {
            iChanged = (composer.changedBoolean(value) ? 4 : 2) | i;
        } else {
            iChanged = i;
        }
        int i2 = ((i & 48) == 0 ? iChanged | (composer.changedInstance(function0) ? 32 : 16) : iChanged) | 384;
        int changedValue = 1;
        RenderOptions renderOptions2;
        if (composer.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            // z2 is 1 only when function0's slot reads 32 (different); that or an empty remember
            // slot rebuilds the wrapper.
            int z2 = (i2 & 112) != 32 ? 0 : changedValue;
            Object obj = composer.rememberedValue();
            if (z2 != 0 || obj == EmptyMarker.EMPTY) {
                obj = new FunctionWrapper(16, function0);
                composer.updateRememberedValue(obj);
            }
            Function0 function03 = (Function0) obj;
            float buttonSize = UiResources.dimension(R.dimen.core_view_player_view_play_icon_button_size, composer);
            renderOptions2 = RenderOptions.EMPTY;
            Widgets.iconButton(function03, SizeModifiers.sizeOf(renderOptions2, buttonSize), false, null, null, ComposableLambdas.remember(-1216565562, new PlayIconContent(0, value), composer), composer, 1572864, 60);
        } else {
            composer.skipToGroupEnd();
            renderOptions2 = renderOptions;
        }
        ScopeUpdate updateScopeEnd = composer.endRestartGroup();
        if (updateScopeEnd != null) {
            updateScopeEnd.block = new ModifierRestart(25, i, 0, value, function0, renderOptions2);
        }
    }

    /**
     * Draws an info tag: a fixed-width column with a small icon button showing the iconResId
     * drawable painted with pg and, when str is not null, a weight-600 label under it in the same
     * brush. value true replaces the label with "-". Bit 4 of i2 marks the modifier as omitted and
     * bit 32 defaults value to false.
     */
    public static final void InfoTag(Function0 function0, int iconResId, RenderOptions renderOptions, SolidBrush pg, String str, boolean value, Composer composer, int i, int i2) {
        String str2 = str;
        composer.startRestartGroup(-2021410470);
        int i3;
        if ((i & 6) == 0) {
            i3 = (composer.changedInstance(function0) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        // 384 gives the modifier slot both bits, so the composer is never asked about it.
        int iChanged = ((i & 48) == 0 ? i3 | (composer.changedInt(iconResId) ? 32 : 16) : i3) | 384;
        if ((i & 3072) == 0) {
            iChanged |= composer.changed(pg) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            iChanged |= composer.changed(str) ? 16384 : 8192;
        }
        int valueDefault = i2 & 32;
        if (valueDefault != 0) {
            iChanged |= 196608;
        } else if ((196608 & i) == 0) {
            iChanged |= composer.changedBoolean(value) ? 131072 : 65536;
        }
        RenderOptions modifier2;
        if (composer.shouldExecute(iChanged & 1, (74899 & iChanged) != 74898)) {
            if (valueDefault != 0) {
                value = false;
            }
            Context context = (Context) composer.consume(Locals.context);
            float widthInfoWidth = UiResources.dimension(R.dimen.core_view_player_view_info_width, composer);
            RenderOptions empty = RenderOptions.EMPTY;
            // The column gets 18 top padding only when a label will be drawn, so an icon-only tag
            // has no top padding.
            RenderOptions renderOptionsPaddingStart = PaddingModifiers.paddingEach(SizeModifiers.widthOf(empty, widthInfoWidth), 0.0F, str == null ? 0.0F : 18.0F, 0.0F, 0.0F, 13);
            Alignment centerHorizontally = Alignments.ALIGN_CENTER_HORIZONTAL;
            LayoutMeasurePolicy columnPolicy = LayoutMeasurePolicy.column(AppUtils2.unconfinedQueue, centerHorizontally, composer, 48);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            RenderOptions renderOptionsMaterialize = ModifierChain.materialize(composer, renderOptionsPaddingStart);
            NodeFactories.layoutNode.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.layoutNode);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, columnPolicy, NodeSetters.setMeasurePolicy);
            NodeUpdater.set(composer, currentCompositionLocalMap, NodeSetters.setLocalMap);
            NodeUpdater.set(composer, hashCode, NodeSetters.setCompositeKeyHash);
            NodeUpdater.prepareNode(composer);
            NodeUpdater.set(composer, renderOptionsMaterialize, NodeSetters.setModifier);
            RenderOptions renderOptionsSizeOf = SizeModifiers.sizeOf(empty, UiResources.dimension(R.dimen.core_view_player_view_small_icon_button_size, composer));
            // The click lambda is rebuilt when function0 reads different, value reads different
            // (131072) or the context instance changed; value is captured by the lambda.
            boolean clickChanged = (iChanged & 14) == 4 | (458752 & iChanged) == 131072 | composer.changedInstance(context);
            Object obj = composer.rememberedValue();
            if (clickChanged || obj == EmptyMarker.EMPTY) {
                obj = new InfoTagClick(0, function0, context, value);
                composer.updateRememberedValue(obj);
            }
            Widgets.iconButton((Function0) obj, renderOptionsSizeOf, false, null, null, ComposableLambdas.remember(-169113018, new InfoTagContent(iconResId, pg), composer), composer, 1572864, 60);
            if (str != null) {
                composer.startReplaceGroup(-773987012);
                // Example: PlayerControls passes value true when its metronome flag is off, so
                // that tag shows "-" instead of "120 BPM".
                String strValueOf = value ? "-" : str2;
                TextWeight dh = new TextWeight(600);
                long jV = TextUnits.pack(4294967296L, UiResources.dimension(R.dimen.core_view_player_view_info_text_height, composer));
                ParagraphHolder ap = new ParagraphHolder(pg);
                Texts.text(strValueOf, PaddingModifiers.paddingEach(empty, 0.0F, 5.0F, 0.0F, 0.0F, 13), 0L, jV, dh, 0L, new TextAlignValue(3), 0L, 0, false, 1, 0, ap, composer, 1572912, 24576, 113580);
                composer.endReplaceGroup(false);
            } else {
                // The no-label branch opens and closes an empty group with its own key, so
                // switching str between null and text keeps the slots aligned.
                composer.startReplaceGroup(-773544642);
                composer.endReplaceGroup(false);
            }
            composer.endReplaceGroup(true);
            modifier2 = empty;
        } else {
            composer.skipToGroupEnd();
            modifier2 = renderOptions;
        }
        ScopeUpdate updateScopeEnd = composer.endRestartGroup();
        if (updateScopeEnd != null) {
            updateScopeEnd.block = new ModifierRestart(40, i, i2, function0, iconResId, modifier2, pg, str, value);
        }
    }

    /**
     * Lays out a slider over a row of two time texts. function0 gives the slider position,
     * function1 receives changes and function04 becomes the finished callback, both through
     * remembered wrappers; function02 is formatted on the left and function03 on the right with a
     * leading minus. The incoming renderOptions is wrapped to content height for the column.
     */
    public static final void TempoControls(Function0 function0, Function0 function02, Function0 function03, Function1 function1, Function0 function04, RenderOptions renderOptions, Composer composer, int i) {
        composer.startRestartGroup(-405259846);
        int iChanged;
        if ((i & 6) == 0) {
            iChanged = (composer.changedInstance(function0) ? 4 : 2) | i;
        } else {
            iChanged = i;
        }
        if ((i & 48) == 0) {
            iChanged |= composer.changedInstance(function02) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            iChanged |= composer.changedInstance(function03) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            iChanged |= composer.changedInstance(function1) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            iChanged |= composer.changedInstance(function04) ? 16384 : 8192;
        }
        if (composer.shouldExecute(iChanged & 1, (74899 & iChanged) != 74898)) {
            RenderOptions wrapped = SizeModifiers.wrapContentHeight(renderOptions, null, 3);
            LayoutMeasurePolicy columnPolicy = LayoutMeasurePolicy.column(AppUtils2.unconfinedQueue, Alignments.ALIGN_START, composer, 0);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            RenderOptions renderOptionsMaterialize = ModifierChain.materialize(composer, wrapped);
            NodeFactories.layoutNode.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory constructor = NodeFactories.layoutNode;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            NodeUpdater.set(composer, columnPolicy, setMeasurePolicy);
            NodeSetter setDensity = NodeSetters.setLocalMap;
            NodeUpdater.set(composer, currentCompositionLocalMap, setDensity);
            Integer integer = hashCode;
            NodeSetter setLayoutDirection = NodeSetters.setCompositeKeyHash;
            NodeUpdater.set(composer, integer, setLayoutDirection);
            NodeUpdater.prepareNode(composer);
            NodeSetter setModifier = NodeSetters.setModifier;
            NodeUpdater.set(composer, renderOptionsMaterialize, setModifier);
            // The position is read by invoking function0 during composition each time this body
            // runs.
            float position = ((Number) function0.invoke()).floatValue();
            SliderDefaults sliderDefaults = SliderDefaults.INSTANCE;
            CompositionLocal colors = Locals.colors;
            SliderMarks sliderColors = SliderDefaults.colors(((AppColors) composer.consume(colors)).content, ((AppColors) composer.consume(colors)).inactive, 0L, composer, 1014);
            RenderOptions empty = RenderOptions.EMPTY;
            RenderOptions sliderModifier = SizeModifiers.heightOf(empty, 24.0F);
            // The change wrapper is rebuilt only when function1's slot reads 2048 (different); the
            // finished wrapper likewise on function04's 16384.
            boolean z = (iChanged & 7168) == 2048;
            Object obj = composer.rememberedValue();
            EmptyMarker a2 = EmptyMarker.EMPTY;
            if (z || obj == a2) {
                obj = new ValueChangeWrapper(function1, 1);
                composer.updateRememberedValue(obj);
            }
            Function1 function12 = (Function1) obj;
            boolean z2 = (iChanged & 57344) == 16384;
            Object obj2 = composer.rememberedValue();
            if (z2 || obj2 == a2) {
                obj2 = new FunctionWrapper(15, function04);
                composer.updateRememberedValue(obj2);
            }
            // Flags i2 = 72 set bits 8 and 64, so ValueSlider treats enabled as omitted and uses
            // true despite the false passed here; 384 gives its modifier slot both bits.
            ValueSlider(position, function12, sliderModifier, false, (Function0) obj2, sliderColors, null, composer, 384, 72);
            RenderOptions renderOptionsPaddingAll = PaddingModifiers.paddingSymmetric(empty, 8.0F, 0.0F, 2);
            LayoutMeasurePolicy rowPolicy = LayoutMeasurePolicy.row(AppUtils2.lowPriorityQueue, Alignments.ALIGN_TOP, composer, 0);
            int hashCode1 = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap currentCompositionLocalMap1 = composer.currentCompositionLocalMap();
            RenderOptions renderOptionsMaterialize1 = ModifierChain.materialize(composer, renderOptionsPaddingAll);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, rowPolicy, setMeasurePolicy);
            NodeUpdater.set(composer, currentCompositionLocalMap1, setDensity);
            NodeUpdater.applyKeyHash(hashCode1, composer, setLayoutDirection, composer);
            NodeUpdater.set(composer, renderOptionsMaterialize1, setModifier);
            // Example: function02 returning 1.5f shows "01:30" and function03 returning 2.25f
            // shows "-02:15"; both are 11 sp in the muted color, pushed apart by the weighted
            // spacer.
            Texts.text(formatTime(((Number) function02.invoke()).floatValue()), null, ((AppColors) composer.consume(colors)).textMuted, TextUnits.sp(11), null, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 24576, 0, 262122);
            PaddingModifiers.spacer(composer, new WeightModifier(1.0F, true));
            Texts.text("-".concat(formatTime(((Number) function03.invoke()).floatValue())), null, ((AppColors) composer.consume(colors)).textMuted, TextUnits.sp(11), null, 0L,
                    null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
            // Closes the time row, then the column.
            composer.endReplaceGroup(true);
            composer.endReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate updateScopeEnd = composer.endRestartGroup();
        if (updateScopeEnd != null) {
            updateScopeEnd.block = new ModifierRestart(39, i, 0, function0, function02, function03, function1, function04, renderOptions);
        }
    }

    /**
     * Lays out a 32-high full-width box holding a row with a 32-unit download icon (function0) and
     * a 24-unit close icon (function02) pushed to opposite ends by a weighted spacer, then the
     * title str as a second, centered child of the same box.
     */
    public static final void ExportButtonRow(String str, Function0 function0, Function0 function02, RenderOptions renderOptions, Composer composer, int i) {
        composer.startRestartGroup(488197150);
        int iChanged;
        if ((i & 6) == 0) {
            iChanged = (composer.changed(str) ? 4 : 2) | i;
        } else {
            iChanged = i;
        }
        if ((i & 48) == 0) {
            iChanged |= composer.changedInstance(function0) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            iChanged |= composer.changedInstance(function02) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            iChanged |= composer.changed(renderOptions) ? 2048 : 1024;
        }
        if (composer.shouldExecute(iChanged & 1, (iChanged & 1171) != 1170)) {
            Alignment center = Alignments.ALIGN_CENTER;
            RenderOptions renderOptionsFillMaxHeightOf = SizeModifiers.heightOf(SizeModifiers.fillMaxWidth(renderOptions, 1.0F), 32.0F);
            LayoutMeasurePolicy boxPolicy = LayoutMeasurePolicy.box(center, false);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            RenderOptions renderOptionsMaterialize = ModifierChain.materialize(composer, renderOptionsFillMaxHeightOf);
            NodeFactories.layoutNode.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory constructor = NodeFactories.layoutNode;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            NodeUpdater.set(composer, boxPolicy, setMeasurePolicy);
            NodeSetter setDensity = NodeSetters.setLocalMap;
            NodeUpdater.set(composer, currentCompositionLocalMap, setDensity);
            Integer integer = hashCode;
            NodeSetter setLayoutDirection = NodeSetters.setCompositeKeyHash;
            NodeUpdater.set(composer, integer, setLayoutDirection);
            NodeUpdater.prepareNode(composer);
            NodeSetter setModifier = NodeSetters.setModifier;
            NodeUpdater.set(composer, renderOptionsMaterialize, setModifier);
            Alignment centerVertically = Alignments.ALIGN_CENTER_VERTICAL;
            RenderOptions fillMaxWidth = SizeModifiers.fillMaxWidth(RenderOptions.EMPTY, 1.0F);
            LayoutMeasurePolicy rowPolicy = LayoutMeasurePolicy.row(lowPriorityQueue, centerVertically, composer, 48);
            int hashCode1 = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap currentCompositionLocalMap1 = composer.currentCompositionLocalMap();
            RenderOptions renderOptionsMaterialize2 = ModifierChain.materialize(composer, fillMaxWidth);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, rowPolicy, setMeasurePolicy);
            NodeUpdater.set(composer, currentCompositionLocalMap1, setDensity);
            NodeUpdater.applyKeyHash(hashCode1, composer, setLayoutDirection, composer);
            NodeUpdater.set(composer, renderOptionsMaterialize2, setModifier);
            // iChanged << 3 & 896 moves function0's slot (mask 48) into IconWithTap's third slot
            // (mask 384), where its function0 parameter sits; 48 gives the size slot both bits.
            IconWithTap(Icons.downloadIcon(), 32.0F, function0, null, composer, iChanged << 3 & 896 | 48);
            PaddingModifiers.spacer(composer, new WeightModifier(1.0F, true));
            // function02 already sits in the third slot, so iChanged & 896 passes it unshifted.
            IconWithTap(Icons.closeIcon(), 24.0F, function02, null, composer, iChanged & 896 | 48);
            composer.endReplaceGroup(true);
            Texts.text(str, null, ((AppColors) composer.consume(Locals.colors)).content, TextUnits.sp(17), TextWeight.STRONG, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    iChanged & 14 | 1597440, 0, 262058);
            composer.endReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate updateScopeEnd = composer.endRestartGroup();
        if (updateScopeEnd != null) {
            updateScopeEnd.block = new ModifierRestart(33, i, 0, str, function0, function02, renderOptions);
        }
    }

    /**
     * Draws a full-width, 4-high canvas through a remembered TunerCallback that reads tunerState
     * and four color states from sliderState: two colorState results for false and true, and an
     * active and an inactive color chosen by z and kept current with rememberUpdatedState. 48
     * gives the modifier slot both bits.
     */
    public static final void TunerPanel(TunerState tunerState, RenderOptions renderOptions, SliderState sliderState, boolean z, Composer composer, int i) {
        tunerState.getClass();
        sliderState.getClass();
        composer.startRestartGroup(240955650);
        // The bit 8 in i selects how tunerState is compared: by changed when clear, by
        // changedInstance when set.
        int iChanged = ((i & 6) == 0 ? (((i & 8) == 0 ? composer.changed(tunerState) : composer.changedInstance(tunerState)) ? 4 : 2) | i : i) | 48;
        if ((i & 384) == 0) {
            iChanged |= composer.changed(sliderState) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            iChanged |= composer.changedBoolean(z) ? 2048 : 1024;
        }
        RenderOptions modifier2;
        if (composer.shouldExecute(iChanged & 1, (iChanged & 1171) != 1170)) {
            ObservableState flowB = sliderState.colorState(z, false, composer);
            ObservableState flowB2 = sliderState.colorState(z, true, composer);
            long j2 = z ? sliderState.enabledActiveColor : sliderState.disabledActiveColor;
            ObservableState stateFlowS = StateFlowFactory.rememberUpdatedState(Long.valueOf(j2), composer);
            long j3 = z ? sliderState.enabledInactiveColor : sliderState.disabledInactiveColor;
            ObservableState stateFlowS2 = StateFlowFactory.rememberUpdatedState(Long.valueOf(j3), composer);
            RenderOptions empty = RenderOptions.EMPTY;
            RenderOptions renderOptionsWidth = SizeModifiers.heightOf(SizeModifiers.fillMaxWidth(empty, 1.0F), 4.0F);
            // The callback is rebuilt when any of the four states changes or tunerState changes,
            // using the same bit-8 choice of comparison.
            boolean zChanged = composer.changed(flowB) | ((iChanged & 14) == 4 || (iChanged & 8) != 0 && composer.changedInstance(tunerState)) | composer.changed(flowB2) | composer.changed(stateFlowS) | composer.changed(stateFlowS2);
            Object obj = composer.rememberedValue();
            if (zChanged || obj == EmptyMarker.EMPTY) {
                TunerCallback callback = new TunerCallback(flowB, tunerState, flowB2, stateFlowS, stateFlowS2);
                composer.updateRememberedValue(callback);
                obj = callback;
            }
            SliderMarksComposable.canvas(renderOptionsWidth, (Function1) obj, composer, 0);
            modifier2 = empty;
        } else {
            composer.skipToGroupEnd();
            modifier2 = renderOptions;
        }
        ScopeUpdate updateScopeEnd = composer.endRestartGroup();
        if (updateScopeEnd != null) {
            updateScopeEnd.block = new ModifierRestart(26, i, 0, tunerState, modifier2, sliderState, z);
        }
    }

    /**
     * Returns false only when the paragraph data's text direction equals 1; a missing platform
     * style, missing paragraph data or any other direction value gives true.
     */
    public static final boolean isLtr(ParagraphHolder ap) {
        ParagraphStyle paragraphStyle = ap.platformStyle;
        ParagraphData paragraphData;
        DirectionValue ry;
        if (paragraphStyle != null && (paragraphData = paragraphStyle.paragraphData) != null) {
            int direction = paragraphData.textDirection;
            ry = new DirectionValue(direction);
        } else {
            ry = null;
        }
        return !(ry != null && ry.value == 1);
    }

    /**
     * Inclusive on all four edges: with left 0, right 10, top 0 and bottom 10, the point (10, 5)
     * is inside while (10.5, 5) is not.
     */
    public static final boolean containsPoint(Bounds od, float x, float y) {
        float f2 = od.left;
        float f3 = od.right;
        return x <= f3 && f2 <= x && od.top <= y && y <= od.bottom;
    }

    /**
     * A continuation that is not a DispatchedContinuation gets a new ErrorCapture built with 1. A
     * dispatched one returns its own cancellable when that exists and is active; otherwise a new
     * ErrorCapture built with 2 wraps it.
     */
    public static final ErrorCapture asCancellable(Continuation cont) {
        ErrorCapture alVar;
        if (!(cont instanceof DispatchedContinuation)) {
            return new ErrorCapture(1, cont);
        }
        ErrorCapture al2 = ((DispatchedContinuation) cont).getCancellable();
        if (al2 != null && al2.isActive()) {
            alVar = al2;
        } else {
            alVar = null;
        }
        if (alVar != null) {
            return alVar;
        }
        return new ErrorCapture(2, cont);
    }

    /**
     * Returns the text between the selection's start and end, so a collapsed selection yields an
     * empty sequence.
     */
    public static final TextPayload extractSelection(TranscriptEntry entry) {
        return entry.text.subSequence(TextRangeUtils.start(entry.selection), TextRangeUtils.end(entry.selection));
    }

    /**
     * Takes up to i characters after the selection end. Example: text length 10, selection end 7
     * and i = 5 give end min(12, 10) = 10, so characters 7 to 10.
     */
    public static final TextPayload extractAfter(TranscriptEntry entry, int i) {
        TextPayload a = entry.text;
        TextPayload data = entry.text;
        long b = entry.selection;
        int e = TextRangeUtils.end(b);
        int e2 = TextRangeUtils.end(b);
        // The overflow test is true only when both operands' signs differ from the sign of the
        // sum, the same rule Math.addExact uses.
        int i2 = e2 + i;
        // on int overflow the end is clamped to the text length
        return a.subSequence(e, Math.min(((i ^ i2) & (e2 ^ i2)) < 0 ? data.text.length() : i2, data.text.length()));
    }

    /**
     * Takes up to i characters before the selection start. Example: start 3 and i = 5 give 3 - 5 =
     * -2, raised to 0, so characters 0 to 3; with start 8 the range is 3 to 8.
     */
    public static final TextPayload extractBefore(TranscriptEntry entry, int i) {
        TextPayload a = entry.text;
        long b = entry.selection;
        int f = TextRangeUtils.start(b);
        int i2 = f - i;
        // on int overflow the start is clamped to 0
        return a.subSequence(Math.max(0, ((f ^ i2) & (i ^ f)) < 0 ? 0 : i2), TextRangeUtils.start(b));
    }

    /**
     * Packs items edge to edge and centers the block in total. Example: total 100 and sizes
     * {10,20,30} start at (100 - 60) / 2 = 20, giving 20, 30, 50; reversed gives out[2]=20,
     * out[1]=50, out[0]=70.
     */
    public static void centerItems(int total, int[] sizes, int[] out, boolean reversed) {
        int totalSize = 0;
        for (int s : sizes) {
            totalSize += s;
        }
        // The int difference is divided by a float, so a half survives until rounding: spare space
        // 5 starts the block at 2.5, written as 3 by Math.round.
        float pos = (total - totalSize) / 2.0f;
        if (!reversed) {
            int idx = 0;
            for (int size : sizes) {
                out[idx] = Math.round(pos);
                pos += (float) size;
                idx++;
            }
        } else {
            for (int idx = sizes.length - 1; -1 < idx; idx--) {
                int size = sizes[idx];
                out[idx] = Math.round(pos);
                pos += (float) size;
            }
        }
    }

    public abstract EngineHandle obtainEngine();

    public abstract Integer getStatusCode();

    public abstract boolean canHandle(DecodeRequest request);

    /**
     * Called by decodeFrom only after the buffer has passed its checks; the buffer is the chunk's
     * own data buffer.
     */
    public abstract DecodeResult decodeBuffer(DecodeInput request, ByteBuffer buffer);

    public abstract Object getValueFor(DecodeRequest request);

    public abstract void onFailure(Throwable throwable);

    public abstract void onEvent(UserScope userScope);

    /**
     * Accepts a chunk only when its buffer starts at position 0 and is backed by an array at
     * offset 0, so index 0 of buffer.array() is the chunk's first byte and implementations can
     * read the array directly; getClass() rejects a null buffer with NullPointerException.
     */
    public DecodeResult decodeFrom(DecodeInput info) {
        DecodeInput chunk = info;
        ByteBuffer buffer = chunk.data;
        buffer.getClass();
        Checks.checkArgument(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0);
        return decodeBuffer(chunk, buffer);
    }

    static {
        // Runs once when the class is loaded, so the shared Arrangement constants and attribute
        // arrays exist before any UI function or theme helper reads them.
        FLAG_NONE = 0;
        lowPriorityQueue = new Arrangement(3);
        highPriorityQueue = new Arrangement(2);
        unconfinedQueue = new Arrangement(1);
        defaultQueue = new Arrangement(0);
        // The arrangement that the columns here take by default.
        topArrangement = unconfinedQueue;
        contextKey = new ContextKey(8);
        pendingBuffer = new AppHelpers(8);
        scopeFactory = new Arrangement(8);
        UNDEFINED_STATE = new StateMarker("UNDEFINED", 6);
        REUSABLE_CLAIMED_STATE = new StateMarker("REUSABLE_CLAIMED", 6);
        themeAttrs = new int[]{android.R.attr.theme, R.attr.theme};
        overlayAttrs = new int[]{R.attr.materialThemeOverlay};
        resourceCache = new ObjectPool(20);
        OPENSSL_PROVIDERS = new String[]{"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
    }
}
