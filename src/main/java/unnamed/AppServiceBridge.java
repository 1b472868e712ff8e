/*
 * Adapts one object to many callback, factory and listener interfaces; most methods cast the
 * untyped delegate field to the type their interface needs and forward to it. The constructor that
 * builds an instance decides what delegate holds, so each instance answers only the methods that
 * match it, and any other method fails its cast with a ClassCastException. getInstance keeps one
 * process-wide instance built with kind 0, which wraps the stored sign-in preferences. runAction
 * uses the taskRunner field instead, which must be assigned before that method is called.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.ralvalor.android.sdk.dynamic_screen.view.DynamicScreenVideoReaderView;
import com.ralvalor.sdk.android.audioengine.stemz.StemzAudioEngine;
import com.ralvalor.stems.action_job.ActionJobException;
import com.ralvalor.stems.application.StemzApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class AppServiceBridge
        implements ChildBoundsCallback,ProductResolver,PageChangeListener, StemzAudioEngine.ReportListener,retrofit2.Callback,
        ThumbnailQuery, CodecAdapterFactory,LoaderFactory,InstallDiagnostics,NavigationHandler,ItemDispatcher,
        WindowInsetsListener,DataEncoder,ActionHandler,StateListener,ProgressListener {
    /**
     * Projection for queryThumbnail that asks MediaStore only for the file-path column.
     */
    public static final String[] thumbnailProjection = new String[]{"_data"};
    public static final SyncLock syncLock = new SyncLock();
    /**
     * Null until the first getInstance call, then holds that first instance for the life of the
     * process.
     */
    public static AppServiceBridge sharedInstance;
    /**
     * Set by the constructors; each interface method casts it to its own expected type, so its
     * runtime type decides which methods can be called.
     */
    public Object delegate;
    /**
     * Read only by runAction, for its network check and its song API.
     */
    public TaskRunner taskRunner;

    /**
     * The static synchronized method and the inner block both lock the class monitor, so the null
     * check and the assignment happen under one lock; every later call returns the first instance,
     * whatever context it is given.
     */
    public static synchronized AppServiceBridge getInstance(Context context) {
        Context applicationContext = context.getApplicationContext();
        AppServiceBridge result;
        synchronized (AppServiceBridge.class) {
            result =sharedInstance;
            if(result==null){
                result= new AppServiceBridge(applicationContext, 0);
                sharedInstance= result;
            }
        }
        return result;
    }

    /**
     * Kind 16 installs a view factory on a new layout inflater; any other kind, including the 0
     * used by getInstance, wraps the sign-in storage.
     */
    public AppServiceBridge(Context context, int kind){
        switch (kind) {
            case 16: {
                StackTraceElement[] trace = ViewInflater.emptyStackTrace;
                ViewInflater inflater = new ContextLayoutInflater(context);
                ViewFactory factory = new ViewFactory();
                // The flag records that a factory was already installed; in that case the failure
                // is reported and construction does not complete.
                if (inflater.flag) {
                    DebugLog.fail("A factory has already been set on this LayoutInflater");
                    throw null;
                }
                // When the inflater has no factory yet, the new factory fills both factory slots.
                inflater.flag = true;
                InflaterFactory previous = inflater.factory;
                if (previous == null) {
                    inflater.factory2 = factory;
                    inflater.factory = factory;
                } else {
                    // Chain the new factory in front of the ones already set
                    inflater.factory = inflater.factory2 = new MergedFactory(factory, factory, previous, inflater.factory2, 12, false);
                }
                delegate = inflater;
                return;
            }
            default: {
                // The storage becomes the delegate, which clearPreferences depends on.
                SignInStorage preferences=SignInStorage.getInstance(context);
                delegate=preferences;
                preferences.loadDefaultAccount();
                // The options entry is looked up only when a default account name is stored, under
                // a key prefixed with that name.
                String lastSelectedAccountName=preferences.getValue("defaultGoogleSignInAccount");
                if(!TextUtils.isEmpty(lastSelectedAccountName)){
                    String jsonString=preferences.getValue(SignInStorage.prefixedKey("googleSignInOptions", lastSelectedAccountName));
                    if(jsonString!=null){
                        try {
                            GoogleSignInOptions.c(jsonString);
                        }catch (JSONException ex){
                            // Stored options that can't be parsed are ignored
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * The caller chooses the delegate, and with it which interface methods can be used on this
     * instance.
     */
    public AppServiceBridge(Object delegate) {
        this.delegate = delegate;
    }

    /**
     * Kind 13 builds the holder that buildLoader expects, 19 a decoder chosen by API level, 22 a
     * plain object, and any other kind a concurrent map.
     */
    public AppServiceBridge(int kind, boolean flag) {
        switch (kind) {
            case 13:
                delegate = new TypedHolder(18, (byte) 0);
                return;
            case 19:
                // SDK 28 and newer get the platform decoder; older releases get the legacy decoder
                // built with 22.
                delegate = Build.VERSION.SDK_INT >= 28 ? new PlatformDecoder() : new LegacyDecoder(22);
                return;
            case 22:
                delegate = new Object();
                return;
            default:
                delegate = new ConcurrentHashMap<>();
                return;
        }
    }

    /**
     * Leaves delegate null; createAdapter handles that by taking its synchronous branch on SDK
     * levels below 31.
     */
    public AppServiceBridge() {}

    /**
     * Prints the failure to standard error only when the entry has a log site; without one nothing
     * is printed and the failure is reported instead.
     */
    public static void logFailure(String message, LogEntry errorSite){
        StringBuilder builder=new StringBuilder();
        // The timestamp is in nanoseconds, so dividing by 1,000,000 gives the milliseconds Date
        // expects: 1,500,000,000 ns becomes 1500 ms.
        Date date=new Date(errorSite.timestampNanos/1000000L);
        SimpleDateFormat format=new SimpleDateFormat("");
        builder.append(format.format(date)).append(": logging error [");
        LogSiteInfo errorInfo=errorSite.logSite;
        if(errorInfo!=null){
            ResultHelper.appendLogSite(1, errorInfo, builder);
            StringBuilder fullBuilder=builder.append("]: ").append(message);
            System.err.println(fullBuilder);
            // Flushing makes the message appear at once rather than staying in the stream buffer.
            System.err.flush();
            return;
        }
        DebugLog.fail("cannot request log site information prior to postProcess()");
    }

    /**
     * Writes a one-byte type code, then the float value unless the unit bits match 0, so a reader
     * uses the byte to decide whether a float follows. For unit bits 4294967296 it writes code 1
     * and the float; for 8589934592, code 2 and the float; for unit bits 0, only code 0. The
     * delegate must be a Parcel.
     */
    public void writeCompressedLong(long value){
        long bits=PackedUnit.unitBits(value);
        byte typeCode=0;
        if(!UnitType.matches(bits,0L)){
            if(UnitType.matches(bits,4294967296L)){
                typeCode=1;
            }else if(UnitType.matches(bits,8589934592L)){
                typeCode=2;
            }
        }

        this.writeByte2(typeCode);
        if(!UnitType.matches(PackedUnit.unitBits(value),0L)){
            this.writeFloat2(PackedUnit.unitValue(value));
        }

    }

    /**
     * Below SDK 31 a synchronous adapter is built, unless delegate is set, the SDK is 28 or newer
     * and the package manager reports the named TV-screen feature; from SDK 31 the asynchronous
     * adapter is always used. On SDK 28 to 30 a non-null delegate must be the application.
     */
    @Override
    public CodecAdapter createAdapter(CodecConfiguration configuration) throws IOException {
        if (Build.VERSION.SDK_INT < 31
                && !(
                delegate!=null &&
                        Build.VERSION.SDK_INT >= 28
                        && ((StemzApplication) delegate).getPackageManager().hasSystemFeature("com.amazon.hardware.tv_screen"))) {
            return new SyncCodecAdapterFactory(26).createAdapter(configuration);
        } else {
            // The track type comes from the format's sample MIME type and is passed to both thread
            // suppliers as well as the log line.
            int trackType= MimeTypeUtil.getTrackType(((TrackFormat)configuration.format).sampleMimeType);
            MediaLog.info("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type ".concat(Tags.trackTypeName(trackType)));
            AsyncCodecAdapterFactory factory=new AsyncCodecAdapterFactory(new CodecThreadSupplier(trackType,0),new CodecThreadSupplier(trackType,1));
            // Set before createAdapter so the adapter it builds uses asynchronous queueing.
            factory.asyncQueueing=true;
            return factory.createAdapter(configuration);
        }
    }

    @Override
    public void onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public InAppProduct getProduct(InAppProductId inAppProductId) {
        // The delegate must be an ActionBinder with its screen model set.
        return ((ActionBinder)delegate).screenModel.getProduct(inAppProductId);
    }

    /**
     * Outer left edge of a child, including its decoration inset and margin: left 100, inset 8 and
     * margin 4 give 88.
     */
    @Override
    public int getChildStart(View child) {
        return child.getLeft()-((ItemLayoutParams)child.getLayoutParams()).decorInsets.left-
                ((ItemLayoutParams)child.getLayoutParams()).leftMargin;
    }

    @Override
    public int getChildEnd(View child) {
        // Outer right edge: right 200, inset 8 and margin 4 give 212.
        return child.getRight()+((ItemLayoutParams)child.getLayoutParams()).decorInsets.right+
                ((ItemLayoutParams)child.getLayoutParams()).rightMargin;
    }

    /**
     * Checks the network first, then sends title and artist as JSON and waits for the reply on the
     * calling thread. A reply counts as success only with a 2xx status and a body, which is parsed
     * into the result; any thrown exception becomes a failure.
     */
    @Override
    public ActionResult runAction(StemsAction action) {
        UpdateStemsAction updateStemsJobData=(UpdateStemsAction)action;
        String songId=updateStemsJobData.songId;
        TaskRunner quartetRepository=this.taskRunner;
        ActionResult result;
        if (!quartetRepository.isNetworkAvailable()) {
            result= new ActionFailure(new ActionJobException(ActionJobError.NETWORK_CONNECTION, "Network connection not available", null, 4, null));
        }else{
            try {
                String name = updateStemsJobData.title;
                String artist=updateStemsJobData.artistName;
                // A null title throws a NullPointerException here, which the catch below turns
                // into an OTHER failure.
                name.getClass();
                SongApi songApi = quartetRepository.songApi();
                // putOpt leaves artist_name out of the body when the artist is null.
                String requestJson = new JSONObject().put("title", name).putOpt("artist_name", artist).toString();
                Pattern typePattern = ContentType.PATTERN;
                okhttp3.MediaType jsonType = null;
                try {
                    jsonType = okhttp3.MediaType.get("application/json");
                } catch (IllegalArgumentException e) {
                    // The body is sent without a content type
                }
                // execute() is synchronous and blocks until the server answers or the call fails.
                retrofit2.Response<okhttp3.ResponseBody> response = songApi.updateSong(songId, okhttp3.RequestBody.create(requestJson, jsonType)).execute();
                okhttp3.ResponseBody body = response.body();
                // isSuccessful holds for status codes 200 to 299.
                if (response.raw().isSuccessful() && body != null) {
                    JSONObject json = new JSONObject(body.string());
                    result = new ActionSuccess(SongParser.parse(json));
                } else {
                    okhttp3.Response errorResponse = response.raw();
                    String errorMessage = "Server error when trying to update Song with id: " + songId + ", server responseCode : " + errorResponse.code() + ", message : " + errorResponse.message();
                    result = new ActionFailure(new ActionJobException(ActionJobError.SERVER_ERROR, errorMessage, null, 4, null));
                }
                return result;
            } catch (Exception e) {
                // Exceptions that are already job exceptions keep their own error kind instead of
                // being wrapped as OTHER.
                if (e instanceof ActionJobException) {
                    return new ActionFailure((ActionJobException) e);
                }
                String message = e.getMessage();
                return new ActionFailure(new ActionJobException(ActionJobError.OTHER, message, e));
            }
        }
        return result;
    }

    @Override
    public int getParentStart() {
        // The parent's start is its left padding; getParentEnd gives the matching end.
        return ((ItemLayoutManager)delegate).getPaddingLeft();
    }

    @Override
    public Cursor queryThumbnail(Uri uri) {
        // The last path segment of the image URI is taken as the image id.
        String[] args = new String[]{uri.getLastPathSegment()};
        // Kind 1 is MediaStore's mini thumbnail kind; the cursor may be null, and the caller must
        // close it.
        return ((ContentResolver)delegate).query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, thumbnailProjection, "kind = 1 AND image_id = ?", args, null);
    }

    @Override
    public void registerVideoReaderView(DynamicScreenVideoReaderView dynamicScreenVideoReaderView) {
        // A null view throws here, before the registry is touched.
        dynamicScreenVideoReaderView.getClass();
        // Views are stored under their view id.
        ScreenRegistry holder= (ScreenRegistry) ((ProductListBuilder)delegate).registry;
        holder.videoReaderViews.put(dynamicScreenVideoReaderView.getId(),dynamicScreenVideoReaderView);
    }

    @Override
    public void onResponse(retrofit2.Call call, retrofit2.Response response) {
        // On a non-2xx status the future fails with an HttpException carrying the response; on
        // success it completes with the body, which may be null.
        boolean success=response.raw().isSuccessful();
        CompletableFuture future=(ResponseFuture)delegate;
        if(success){
            future.complete(response.body());
        }else{
            future.completeExceptionally(new retrofit2.HttpException(response));
        }
    }

    @Override
    public void onFailure(retrofit2.Call call, Throwable e) {
        ((ResponseFuture)delegate).completeExceptionally(e);
    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrolled(int i, float offset) {

    }

    @Override
    public void sendNonFatal(String throwable) {
        // A null message throws a NullPointerException here, before anything is recorded.
        throwable.getClass();
        AppContainer2 instance=AppContainer2.instance;
        instance.getClass();
        CrashReporter crashlytics= (CrashReporter) instance.crashReporter.getValue();
        // The message is wrapped in a new Throwable so the crash reporter can record it as an
        // exception; its stack trace is that of this method.
        Throwable ex = new Throwable(throwable);
        crashlytics.getClass();
        crashlytics.firebaseCrashlytics.recordException(ex);
    }

    @Override
    public void onProgress(float f) {
        ProgressState newDelegate=((ProgressView)delegate).state;
        // Refreshes only when the value actually changes, using an exact float comparison.
        if(newDelegate.progress!=f) {
            newDelegate.progress = f;
            newDelegate.refresh(false);
        }
    }

    @Override
    public ResourceLoader buildLoader(MatchResult source) {
        // The source is ignored; every loader wraps the same holder, so the delegate must come
        // from the kind-13 constructor.
        return new HolderResourceLoader((TypedHolder)delegate);
    }

    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        WindowInsetsImpl impl=insets.impl;
        CoordinatorLayout layout=(CoordinatorLayout)delegate;
        // Insets equal to the stored ones cause no work and no new layout pass.
        if(!Objects.equals(layout.Q, insets)){
            layout.Q=insets;
            boolean hasTopInset=insets.getSystemWindowInsetTop()>0;
            // Records whether any top inset is present: a top inset of 24 sets it, 0 clears it.
            layout.R=hasTopInset;
            // The layout draws only when it has a top inset or a background.
            layout.setWillNotDraw(!hasTopInset && layout.getBackground()==null);
            if(!impl.isConsumed()){
                int childCount=layout.getChildCount();
                for(int i=0;i<childCount;i++){
                    View child=layout.getChildAt(i);
                    WeakHashMap viewMap=ViewCompatState.viewMap;
                    if(child.getFitsSystemWindows() && ((CoordinatorParams)child.getLayoutParams()).behavior!=null && impl.isConsumed()){
                        break;
                    }
                }
            }
            // Requested after the new insets are stored so the next layout pass uses them.
            layout.requestLayout();
        }
        return insets;
    }

    @Override
    public int getParentEnd() {
        // Width minus right padding: width 1080 and padding 16 give 1064.
        return ((ItemLayoutManager)delegate).width-((ItemLayoutManager)delegate).getPaddingRight();
    }

    @Override
    public void onStateChanged(int i) {

    }

    @Override
    public void dispatch(ParkedItem parked) {
        ((DispatchQueue)delegate).dispatch(parked);
    }

    @Override
    public void registerAction(Action action) {
        // A null action throws here; otherwise it replaces the single action held by the registry.
        action.getClass();
        ScreenRegistry holder= (ScreenRegistry) ((ProductListBuilder)delegate).registry;
        holder.action=action;
    }

    @Override
    public void log(String logMessage) {
        // Messages go to the session logger under a fixed tag.
        logMessage.getClass();
        ((Session)delegate).logger.log("AudioEngineWrapperManager",logMessage);
    }

    @Override
    public void registerModalAction(ModalAction modalAction, ActionDispatcher dispatchAction) {
        // Each modal action is stored with a task that wraps it together with the registry and the
        // dispatcher; only this overload checks the action for null.
        modalAction.getClass();
        ScreenRegistry holder= (ScreenRegistry) ((ProductListBuilder)delegate).registry;
        holder.modalActions.put(modalAction,new DispatchTask(27,modalAction,holder, dispatchAction));
    }

    @Override
    public void registerModalAction(ModalAction modalAction, ActionRequest request) {
        ScreenRegistry holder = (ScreenRegistry) ((ProductListBuilder) delegate).registry;
        holder.modalActions.put(modalAction, new DispatchTask(27, modalAction, holder, request));
    }

    /**
     * The method is synchronized on this instance and also takes the storage's lock, so the clear
     * does not interleave with other code holding that lock; apply() writes to disk in the
     * background. The delegate must be the sign-in storage.
     */
    public synchronized void clearPreferences() {
        SignInStorage preferences=(SignInStorage) this.delegate;
        ReentrantLock reentrantLock=preferences.lock;
        reentrantLock.lock();

        try {
            preferences.sharedPreferences.edit().clear().apply();
        } finally {
            reentrantLock.unlock();
        }

    }

    @Override
    public View getChildAt(int i) {
        return ((ItemLayoutManager)delegate).getChildAt(i);
    }

    @Override
    public boolean encode(Object t, File file, EncodeOptions options) {
        InputStream data=(InputStream)t;
        BufferPool pool=(BufferPool)this.delegate;
        // A 64 KiB buffer is borrowed from the pool and handed back in the finally block on every
        // path.
        byte[] buffer = (byte[])pool.get(65536, byte[].class);

        boolean success;
        OutputStream os = null;

        try {
            os = new FileOutputStream(file);
            int read;
            // read returns -1 at end of stream; each chunk writes only the bytes actually read.
            while ((read = data.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
            os.close();
            success=true;
        } catch (IOException e) {
            // A failed copy returns false and is logged only when debug logging is enabled for the
            // tag; the input stream is never closed here.
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
            success=false;
        } finally {
            // Closes the file on the failure path; after a successful close it runs again with no
            // further effect.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    // Do nothing.
                }
            }
            pool.put(buffer);
        }
        return success;
    }



    public void writeByte2(byte value) {
        // The delegate must be a Parcel; writeCompressedLong writes through this method and
        // writeFloat2.
        Parcel parcel=(Parcel)this.delegate;
        parcel.writeByte(value);
    }

    public void writeFloat2(float value) {
        Parcel parcel=(Parcel)this.delegate;
        parcel.writeFloat(value);
    }

    @Override
    public void onResult(int resultCode, Object ex) {
        String message;
        switch (resultCode) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                message = "";
        }
        // Codes 6, 7 and 8 carry the exception that caused them
        if(resultCode!= 6
            &&resultCode!=7
                &&resultCode!=8){
            Log.d("ProfileInstaller",message);
        }else{
            Log.e("ProfileInstaller",message,(Throwable) ex);
        }
        ((ProfileInstallReceiver)this.delegate).setResultCode(resultCode);

    }
}
