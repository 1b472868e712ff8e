/*
 * Wraps a single delegate object, chosen by whichever constructor ran, and implements many
 * unrelated interfaces by casting that delegate to the type each method needs and forwarding to
 * it. Its jobs include Glide image loads with an app-specific User-Agent header, resuming a Kotlin
 * continuation from a Retrofit callback, reporting to Firebase Crashlytics, fetching SDK tokens
 * under timeouts with metrics, 2D transform helpers and settings parsing. An instance is usable
 * only through the methods that match the delegate it was built with. The process-wide instance
 * comes from getInstance, which locks the class object, the same lock setPaidV2Enabled uses.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ralvalor.stems.application.StemzApplication;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServiceWrapper implements ImageLoader, ImageFetcher, DelegateApi, retrofit2.Callback, ErrorHandler, BindingFactory, Releasable, ScopedFunction, InstanceProvider, PageListener {
    /**
     * Shared instance created by getInstance; it is read and first written while holding the
     * ServiceWrapper class lock.
     */
    public static ServiceWrapper instance;
    public static ServiceWrapper fallbackInstance;
    public static final Object lock = new Object();
    /**
     * Each constructor assigns this once. Every method casts it to its own expected type, so
     * calling a method that does not match the constructor used throws ClassCastException.
     */
    public final Object delegate;

    // Builds one arc segment per coordinate pair for every interval between two time points.
    public ServiceWrapper(int[] arcModes, float[] timePoints, float[][] values) {
        // N time points give N - 1 intervals, so values needs N rows and arcModes needs at least N
        // - 1 entries.
        int segmentCount = timePoints.length - 1;
        ArcSegment[][] segments = new ArcSegment[segmentCount][];
        // lastMode carries the direction used by code 3 across intervals. mode starts at 1, so an
        // unknown code on the first interval gives mode 1, and a later unknown code reuses the
        // previous interval's mode.
        int lastMode = 1;
        int mode = 1;
        for (int index = 0; index < segmentCount; index++) {
            // Code 0 gives mode 3. Codes 1 and 2 keep their value and also set lastMode, and codes
            // 4 and 5 pass through. With arcModes {3, 3, 1, 3}, the modes come out as 2, 1, 1, 2.
            switch (arcModes[index]) {
                case 0:
                    mode = 3;
                    break;
                case 1:
                    lastMode = 1;
                    mode = lastMode;
                    break;
                case 2:
                    lastMode = 2;
                    mode = lastMode;
                    break;
                case 3:
                    // Alternates between the two arc directions.
                    lastMode = lastMode == 1 ? 2 : 1;
                    mode = lastMode;
                    break;
                case 4:
                    mode = 4;
                    break;
                case 5:
                    mode = 5;
                    break;
                default:
                    break;
            }
            float[] startValues = values[index];
            int next = index + 1;
            float[] endValues = values[next];
            float startTime = timePoints[index];
            float endTime = timePoints[next];
            // Counts coordinate pairs as ceil(length / 2). A row of 4 floats gives 2 pairs, read
            // as (x0, y0) and (x1, y1).
            int pairCount = startValues.length % 2 + startValues.length / 2;
            ArcSegment[] row = new ArcSegment[pairCount];
            for (int pair = 0; pair < pairCount; pair++) {
                int xIndex = pair * 2;
                int yIndex = xIndex + 1;
                row[pair] = new ArcSegment(mode, startTime, endTime, startValues[xIndex], startValues[yIndex],
                        endValues[xIndex], endValues[yIndex]);
            }
            segments[index] = row;
        }
        // The delegate is the ArcSegment table, indexed by interval and then by pair.
        this.delegate = segments;
    }

    public ServiceWrapper(DelegateApi services) {
        this.delegate = services;
    }

    /**
     * Mode 18 builds and enters a ManagedValuesStore, and mode 21 starts a background Looper
     * thread and wraps it in a Handler. Any other value wraps Runnable::run, which runs each task
     * inline on the submitting thread, in a SequentialExecutor.
     */
    public ServiceWrapper(int mode) {
        switch (mode) {
            case 18:
                ManagedValuesStore mvs = new ManagedValuesStore();
                this.delegate = mvs;
                // prepare runs only for a store that is not yet composed. A store already marked
                // entered is first reported through StateChecks.fail.
                if (!mvs.composed) {
                    if (mvs.entered) {
                        StateChecks.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                    }

                    mvs.prepare();
                    mvs.entered = true;
                }
                break;
            case 21:
                HandlerThread networkThread = new HandlerThread("network-sequencer");
                networkThread.start();
                // HandlerThread.getLooper waits until the started thread has created its Looper,
                // which is why start is called first.
                Looper looper = networkThread.getLooper();
                this.delegate = new Handler(looper);
                break;
            default:
                SequentialExecutor directExecutor = new SequentialExecutor(Runnable::run);
                this.delegate = directExecutor;
        }
    }

    public ServiceWrapper(HttpClientConfig okHttpClient) {
        this.delegate = okHttpClient;
    }

    public ServiceWrapper(UserAgentInfo configuration) {
        this.delegate = configuration;
    }

    /**
     * Builds an SdkInitializer delegate from a ComponentBundle that holds the application, a
     * ServiceWrapper around ScreenSpecAlias(23), two registries and the value 17.
     */
    public ServiceWrapper(StemzApplication application) {
        RegistryBuilder builder = new RegistryBuilder();
        EmptyCollection emptyCollection = EmptyCollection.INSTANCE;
        ScreenSpecAlias screenSpecAlias = new ScreenSpecAlias(23);
        VersionLoader versionLoader = new VersionLoader(22);

        // Registration has to happen before the builder's interceptors, aliases and fetchers are
        // read into the first registry below. The second registry gets only the shared
        // EmptyCollection.
        versionLoader.registerInto(builder);
        ServiceWrapper httpRequestService = new ServiceWrapper(screenSpecAlias);

        LinkedHashMap aliases = builder.aliases;
        ArrayList fetchers = builder.fetchers;
        ArrayList interceptors = builder.interceptors;
        ComponentRegistry aliasRegistry = new ComponentRegistry(interceptors, aliases, fetchers);
        ComponentRegistry fetcherRegistry = new ComponentRegistry(emptyCollection, emptyCollection, emptyCollection);
        ComponentBundle components = new ComponentBundle(application, httpRequestService, aliasRegistry, fetcherRegistry, 17);
        this.delegate = new SdkInitializer(components);
    }

    public ServiceWrapper(Context context, String client) {
        PlatformService service = new PlatformService(context, client);
        this.delegate = service;
    }

    public ServiceWrapper(Context context, ProductWatchers productWatchers, LogHandler logHandler) {
        ClientComponent component = new ClientComponent(productWatchers, context, logHandler);
        SdkClientProvider builder = (SdkClientProvider) component.clientProvider;
        // The provider builds the client on get(), and the cast below throws if the result is not
        // an SdkClient.
        Object client = builder.get();

        this.delegate = (SdkClient) client;
    }

    public ServiceWrapper(Object recordDelegate) {
        this.delegate = recordDelegate;
    }

    public ServiceWrapper(FirebaseCrashlytics crashlytics) {
        this.delegate = crashlytics;
    }

    /**
     * 16 gives a PlatformService with a null client; every other value shares one PublisherOptionsStore,
     * created on first use.
     */
    public ServiceWrapper(Context context, int cacheFolderName) {
        switch (cacheFolderName) {
            case 16:
                PlatformService service = new PlatformService(context, null);
                this.delegate = service;
                break;
            default:
                if (PublisherOptionsStore.instance == null) {
                    PublisherOptionsStore.instance = new PublisherOptionsStore(context);
                }

                this.delegate = PublisherOptionsStore.instance;
                break;
        }
    }


    /**
     * Lazily builds the shared instance with cacheFolderName 0, which takes the default branch, so
     * its delegate is the process-wide PublisherOptionsStore. Later calls return the same instance
     * and ignore their context.
     */
    public static final ServiceWrapper getInstance(Context context) {
        ServiceWrapper current;
        synchronized (ServiceWrapper.class) {
            if (instance == null) {
                instance = new ServiceWrapper(context, 0);
            }

            current = instance;
        }
        return current;
    }

    @Override
    public void logMessage(String s1, String s2) {
    }

    /**
     * Returns a constant that does not depend on the delegate; getPackageName below does the same.
     */
    @Override
    public String getVersion() {
        return "4.13.2";
    }

    @Override
    public String getPackageName() {
        return "com.github.bumptech.glide";
    }

    @Override
    public ApiState currentState() {
        // This method and the five after it pass the call and its result straight through, so they
        // need a delegate that implements DelegateApi.
        return ((DelegateApi) delegate).currentState();
    }

    @Override
    public Object send(ApiRequest request) {
        Object invoke = ((DelegateApi) delegate).send(request);
        return invoke;
    }

    @Override
    public Object execute(ApiRequest request) {
        Object invoke = ((DelegateApi) delegate).execute(request);
        return invoke;
    }

    @Override
    public Object enqueue(ApiRequest request) {
        Object invoke = ((DelegateApi) delegate).enqueue(request);
        return invoke;
    }

    @Override
    public Object query(ApiQuery query) {
        Object invoke = ((DelegateApi) delegate).query(query);
        return invoke;
    }

    @Override
    public Object submit(ApiRequest request) {
        Object invoke = ((DelegateApi) delegate).submit(request);
        return invoke;
    }

    public MediaResource getMediaResource() {
        MediaResource resource = (MediaResource) delegate;
        return resource;
    }

    public ConfigSnapshot getNullConfig() {
        return null;
    }


    @Override
    public Binding createBinding(HttpClientConfig config) {
        // The config argument is ignored. The delegate, which must be a SequentialExecutor such as
        // the one from the int constructor's default branch, is bound with kind 1.
        return new ExecutorBinding(1, (SequentialExecutor) delegate);
    }

    @Override
    public void onFailure(retrofit2.Call call, Throwable throwable) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) delegate;
        // Wraps the throwable as a Kotlin Result failure, so the suspended caller resumes by
        // throwing it.
        Object failure = kotlin.ResultKt.createFailure(throwable);
        continuation.resumeWith(failure);
    }

    /**
     * A successful response with a body resumes with that body. A successful one with a null body
     * fails with KotlinNullPointerException, and any other response fails with HttpException.
     */
    @Override
    public void onResponse(retrofit2.Call call, retrofit2.Response response) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) delegate;
        // raw().isSuccessful() is true for HTTP status codes 200 through 299.
        if (response.raw().isSuccessful()) {
            Object body = response.body();
            if (body == null) {
                okhttp3.Request request = call.request();
                // The request must carry an Invocation tag; without one, invocation is null and
                // reading its method throws.
                Object tag = request.tag(retrofit2.Invocation.class);
                retrofit2.Invocation invocation = (retrofit2.Invocation) tag;
                Method method = invocation.method();
                Class cls = method.getDeclaringClass();
                // The message joins the declaring class's name and the method name with a dot,
                // naming the Retrofit interface method that returned no body.
                kotlin.KotlinNullPointerException missingBody = new kotlin.KotlinNullPointerException("Response from " + cls.getName() + "." + method.getName() + " was null but response body type was declared as non-null");
                Object emptyBody = kotlin.ResultKt.createFailure(missingBody);
                continuation.resumeWith(emptyBody);
            } else {
                continuation.resumeWith(body);
            }
        } else {
            retrofit2.HttpException errorBody = new retrofit2.HttpException(response);

            Object errorResult = kotlin.ResultKt.createFailure(errorBody);

            continuation.resumeWith(errorResult);
        }
    }

    public UUID getUuid() {
        return UuidConstants.DEFAULT_UUID;
    }

    public int getOne() {
        return 1;
    }

    @Override
    public void recordException(String tag, String message, Exception exception) {
        // HashUtils.concat joins tag, ": " and message. The original exception becomes the cause
        // of a new Exception, so its stack trace stays attached.
        String crashlyticsMessage = HashUtils.concat(tag, ": ", message);

        Throwable exceptionToRecord = new Exception(crashlyticsMessage, exception);

        ((FirebaseCrashlytics) delegate).recordException(exceptionToRecord);
    }

    @Override
    public void recordError(String tag, String message) {
        // Uses the same message format as recordException, but the recorded Exception has no
        // cause, so its stack trace is this call site.
        String crashlyticsMessage = HashUtils.concat(tag, ": ", message);

        Throwable exceptionToRecord = new Exception(crashlyticsMessage);

        ((FirebaseCrashlytics) delegate).recordException(exceptionToRecord);
    }

    /**
     * pY packs two floats, with the x coordinate in the high 32 bits and the y in the low 32 bits.
     * The transform is set to that point, then translate(scale, pX) runs, then it is set to the
     * negated point. For example, a point (10, 20) gives set(10, 20), translate, then set(-10,
     * -20).
     */
    public void transformByPoint(float scale, float pX, long pY) {
        Transform2D transform = ((TransformScope) delegate).getTransform();
        float pivotX = Float.intBitsToFloat((int) (pY >> 32));
        float pivotY = Float.intBitsToFloat((int) (pY & 0xffffffffL));
        transform.set(pivotX, pivotY);
        transform.translate(scale, pX);

        pivotX = -Float.intBitsToFloat((int) (pY >> 32));
        pivotY = -Float.intBitsToFloat((int) (pY & 0xffffffffL));
        transform.set(pivotX, pivotY);
    }

    public void translate(float scale, float pX) {
        Transform2D transform = ((TransformScope) delegate).getTransform();
        transform.set(scale, pX);
    }

    /**
     * Uses the same unpacking and the same point and negated-point calls as transformByPoint, with
     * scale(scale) in the middle.
     */
    public void scaleByPoint(long pY, float scale) {
        Transform2D transform = ((TransformScope) delegate).getTransform();
        float pivotX = Float.intBitsToFloat((int) (pY >> 32));
        float pivotY = Float.intBitsToFloat((int) (pY & 0xffffffffL));
        transform.set(pivotX, pivotY);
        transform.scale(scale);

        pivotX = -Float.intBitsToFloat((int) (pY >> 32));
        pivotY = -Float.intBitsToFloat((int) (pY & 0xffffffffL));
        transform.set(pivotX, pivotY);
    }

    public void setBounds(float left, float top, float right, float bottom) {
        TransformScope component = (TransformScope) delegate;
        Transform2D m = component.getTransform();
        // The new width and height are the stored packed size minus the horizontal and vertical
        // insets. A stored width of 100 with left 10 and right 20 gives 70.
        float width = Float.intBitsToFloat((int) (component.getPackedBounds() >> 32)) - (right + left);
        float height = Float.intBitsToFloat((int) (component.getPackedBounds() & 0xffffffffL)) - (bottom + top);
        long widthBits = Float.floatToRawIntBits(width);
        // Packs the width into the high 32 bits and the height into the low 32 bits. Masking the
        // height bits stops a negative height's sign extension from overwriting the width.
        long bounds = Float.floatToRawIntBits(height) & 0xffffffffL | widthBits << 32;

        float packedWidth = Float.intBitsToFloat((int) (bounds >> 32));
        float packedHeight = Float.intBitsToFloat((int) (bounds & 0xffffffffL));

        // The test is written as !(x >= 0), so a NaN size also warns. The bounds are stored either
        // way.
        if (!(packedWidth >= 0.0f) || !(packedHeight >= 0.0f)) {
            Logger.warn("Width and height must be greater than or equal to zero");
        }

        component.setPackedBounds(bounds);
        m.set(left, top);
    }

    @Override
    public Object get() {
        // Needs a ContextProvider delegate. Each call builds a new EventDatabaseHelper with the
        // schema version, the provided context and the fixed database name.
        ContextProvider provider = (ContextProvider) this.delegate;
        Context context = (Context) provider.get();
        int intValue = Integer.valueOf(EventDatabaseHelper.SCHEMA_VERSION);
        return new EventDatabaseHelper(intValue, context, "com.google.android.datatransport.events");
    }

    @Override
    public void release() {
    }

    /**
     * Removes the binding stored under key; needs an instance built around a Map of bindings.
     */
    public void unbind(Object key) {
        ((Map) delegate).remove(key);
    }

    @Override
    public Object applyTo(ScopeInput input) {
        return ((Function1) delegate).invoke(input);
    }

    public void onStart(LifecycleSource source) {
    }

    public void onStop(LifecycleSource source) {
    }

    public void clearCache() {
        CacheStore store = (CacheStore) delegate;
        store.getClass();
    }

    public void forwardTouchEvent(MotionEvent event) {
        SignalRunner runner = ((SdkClient) delegate).taskRunner;
        SignalCollector collector = (SignalCollector) runner.current.get();
        // With no current SignalCollector, the touch event is dropped and only metric event 54 is
        // logged.
        if (collector == null) {
            runner.metrics.logEvent(54);
        } else {
            collector.onTouch(event);
        }

    }

    public static int getImageFormatSupport(ImageRequest request) {
        // A null or non-image MIME type gives code 0. Image types give 4 for the listed formats
        // and for AVIF or HEIC/HEIF on a new enough API level, and 1 for anything else.
        if (request.mimeType != null && MimeUtils.isImage(request.mimeType)) {
            String deviceName = DeviceInfo.NAME;
            switch (request.mimeType) {
                case "image/avif":
                    // AVIF gives 4 only on API 34 (UPSIDE_DOWN_CAKE) or later, so image/avif on
                    // API 33 gives 1.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        return FormatSupport.encode(4, 0, 0, 0);
                    }
                    return FormatSupport.encode(1, 0, 0, 0);
                case "image/heic":
                case "image/heif":
                    // HEIC and HEIF give 4 only on API 26 (O) or later.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        return FormatSupport.encode(4, 0, 0, 0);
                    }
                    return FormatSupport.encode(1, 0, 0, 0);
                case "image/jpeg":
                case "image/webp":
                case "image/bmp":
                case "image/png":
                    return FormatSupport.encode(4, 0, 0, 0);
                default:
                    return FormatSupport.encode(1, 0, 0, 0);
            }
        }

        return FormatSupport.encode(0, 0, 0, 0);
    }

    @Override
    public void loadImage(Activity activity, String url, ImageLoadCallback callback) {
        ImageLoadTarget target = new ImageLoadTarget(callback, url);
        Context applicationContext = activity.getApplicationContext();
        // requireNonNull throws NullPointerException with this message when the activity has no
        // application context yet.
        java.util.Objects.requireNonNull(applicationContext, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");

        ReleaseTask loader = com.bumptech.glide.Glide.get(applicationContext).w.d(applicationContext);
        ImageRequestBuilder builder = new ImageRequestBuilder(loader.glide, loader, Drawable.class, loader.context);
        // The request URL carries the User-Agent header built from the delegate, so this wrapper
        // must hold a UserAgentInfo.
        HeaderUrl glideUrl = this.buildUserAgentGlideUrl(url);
        ImageRequestBuilder request = builder.load(glideUrl);
        request.into(target, null, request, CallbackExecutors.DEFAULT);

    }

    @Override
    public void loadIntoView(String url, ImageView view, ViewLoadCallback callback) {
        ImageLoadListener listener = new ImageLoadListener(callback);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ReleaseTask loader = com.bumptech.glide.Glide.with(view);
        HeaderUrl glideUrl = this.buildUserAgentGlideUrl(url);
        ImageRequestBuilder request = new ImageRequestBuilder(loader.glide, loader, Drawable.class, loader.context).load(glideUrl).addListener(listener);

        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT. If either side wraps, there is no fixed size
        // to load for, so override with Integer.MIN_VALUE, Glide's Target.SIZE_ORIGINAL, requests
        // the image's original size.
        if (layoutParams.width != -2 && layoutParams.height != -2) {
            request.into(view);
        } else {
            request = (ImageRequestBuilder) request.override(Integer.MIN_VALUE, Integer.MIN_VALUE);
            request.into(view);
        }

    }

    /**
     * Builds a HeaderUrl whose User-Agent value is made by KeyFormatter.format from "android/",
     * the delegate's clientName, "/" and clientVersion.
     */
    public HeaderUrl buildUserAgentGlideUrl(String url) {
        HeaderBuilder builder = new HeaderBuilder();
        UserAgentInfo info = (UserAgentInfo) this.delegate;

        String userAgent = KeyFormatter.format("android/", (String) info.clientName, "/", (String) info.clientVersion);
        HeaderValue userAgentValue = new HeaderValue(userAgent);
        List header;
        // While the builder still holds its default user agent, the new value replaces the whole
        // User-Agent list and the flag is cleared. Otherwise the value is appended to the existing
        // entries.
        if (builder.userAgentDefault) {
            builder.copyIfNecessary();

            header = (List) builder.headers.get("User-Agent");
            if (header == null) {
                header = new ArrayList<>();
                builder.headers.put("User-Agent", header);
            }

            // Replace the default user agent with a single entry
            header.clear();
            header.add(userAgentValue);

            if (builder.userAgentDefault) {
                builder.userAgentDefault = false;
            }
        } else {
            builder.copyIfNecessary();

            header = (List) builder.headers.get("User-Agent");
            if (header == null) {
                header = new ArrayList<>();
                builder.headers.put("User-Agent", header);
            }

            // Append to the existing user agent entries
            header.add(userAgentValue);
        }

        builder.copyOnModify = true;
        Map headersMap = builder.headers;
        HeaderSet headers = new HeaderSet(headersMap);
        return new HeaderUrl(url, headers);
    }

    public void setPaidV2Enabled(boolean status) {
        // Holds the class lock, the same one getInstance uses. Turning the option off also removes
        // the stored paidv2 and vendor-scoped gpid v2 ids and creation times; turning it on leaves
        // them in place.
        synchronized (ServiceWrapper.class) {
            PublisherOptionsStore store = (PublisherOptionsStore) delegate;
            store.putBoolean(status, "paidv2_publisher_option");
            if (!status) {
                store.remove("paidv2_creation_time");
                store.remove("paidv2_id");
                store.remove("vendor_scoped_gpid_v2_id");
                store.remove("vendor_scoped_gpid_v2_creation_time");
            }

        }
    }

    /**
     * Waits for the client's pending future, maps it through TokenFunction to a token string, and
     * returns that token or a fallback. The fallbacks are a cached token or "17" after a timeout,
     * "3" after a failed future, and "" when interrupted.
     */
    public String fetchToken(Context context) {
        SdkClient client = (SdkClient) delegate;
        RequestTracker event = client.tracker;
        MetricsRecorder metrics = client.metrics;
        long logTimestamp = client.logTimestamp;
        boolean isInitialized = client.initialized;
        // An initialized client within cacheWindowMillis of logTimestamp waits only
        // shortTimeoutMillis and falls back to the cached token on timeout. With a 5000 ms window,
        // a timestamp 2000 ms old qualifies and one 6000 ms old does not.
        boolean shouldLogMetrics = isInitialized && System.currentTimeMillis() - logTimestamp <= client.cacheWindowMillis;
        MetricEvent metricEvent = metrics.start(3);
        String tokenInfo;
        try {
            metricEvent.begin();
            FutureHolder metricOptions = client.futureHolder;
            PendingResult itemsList;
            synchronized (metricOptions) {
                itemsList = metricOptions.future;
                // throw null raises NullPointerException when no future is pending. The Throwable
                // handler below marks the metric failed and rethrows it.
                if (itemsList == null) throw null;
            }
            // get blocks the caller for at most the chosen timeout, in milliseconds.
            tokenInfo = (String) FutureUtils.transform(itemsList, new TokenFunction(14, client, context), InlineExecutor.INSTANCE)
                    .get(shouldLogMetrics ? client.shortTimeoutMillis : client.timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (TimeoutException timeout) {
            if (shouldLogMetrics) {
                tokenInfo = ((CachedTokenSource) client.cachedTokenProvider.get()).tokenSince(logTimestamp);
            } else {
                // Outside the cache window, a timeout logs metric event 56 and returns the string
                // "17".
                metrics.logEvent(56);
                tokenInfo = Integer.toString(17);
            }
        } catch (ExecutionException failure) {
            // Records the future's own cause when there is one, otherwise the wrapping
            // ExecutionException.
            Throwable cause = failure.getCause();
            metricEvent.fail(cause != null ? cause : failure);
            tokenInfo = Integer.toString(3);
        } catch (InterruptedException interrupted) {
            // Restores the interrupt flag that the blocking get cleared, so callers can still see
            // the interruption.
            Thread.currentThread().interrupt();
            metricEvent.fail(interrupted);
            tokenInfo = "";
        } catch (Throwable t) {
            metricEvent.fail(t);
            throw t;
        } finally {
            // Runs on every path, including the rethrow, so each call ends its metric and
            // completes the tracker exactly once.
            metricEvent.end();
            event.complete();
        }

        return tokenInfo;
    }

    /**
     * Follows the same flow as fetchToken, using ViewTokenFunction and metric 5, but without a
     * cache window. The wait always uses timeoutMillis, and a timeout always logs event 58 and
     * returns "17".
     */
    public String fetchTokenForView(Context context, String adUnit, View view) {
        SdkClient client = (SdkClient) delegate;
        RequestTracker event = client.tracker;
        MetricsRecorder metrics = client.metrics;
        MetricEvent metricEvent = metrics.start(5);
        String tokenInfo;
        try {
            metricEvent.begin();
            FutureHolder metricOptions = client.futureHolder;
            PendingResult itemsList;
            synchronized (metricOptions) {
                itemsList = metricOptions.future;
                if (itemsList == null) throw null;
            }
            tokenInfo = (String) FutureUtils.transform(itemsList, new ViewTokenFunction(7, client, context, view, adUnit), InlineExecutor.INSTANCE)
                    .get(client.timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (TimeoutException timeout) {
            metrics.logEvent(58);
            tokenInfo = Integer.toString(17);
        } catch (ExecutionException failure) {
            Throwable cause = failure.getCause();
            metricEvent.fail(cause != null ? cause : failure);
            tokenInfo = Integer.toString(3);
        } catch (InterruptedException interrupted) {
            Thread.currentThread().interrupt();
            metricEvent.fail(interrupted);
            tokenInfo = "";
        } catch (Throwable t) {
            metricEvent.fail(t);
            throw t;
        } finally {
            metricEvent.end();
            event.complete();
        }

        return tokenInfo;
    }

    public SettingsData parseSettings(JSONObject json) throws JSONException {
        // getInt throws JSONException when settings_version is missing or not numeric.
        int settingsVersion = json.getInt("settings_version");

        SettingsParser transform;
        // Only version 3 uses AppServiceAdapter. Any other version is logged as an error and
        // parsed with FontRequestConfig.
        if (settingsVersion != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " +
                    settingsVersion + ". Using default settings values.", null);
            transform = new FontRequestConfig();
        } else {
            transform = new AppServiceAdapter();
        }

        // Needs a TimeSource delegate, which is passed with the JSON to the chosen parser.
        return transform.buildFromJson((TimeSource) delegate, json);
    }
}
