/*
 * Adapts one stored delegate object to many unrelated callback interfaces. Each instance method
 * casts the public delegate field to the type it expects and forwards to it, so an instance can
 * serve only those callbacks whose cast matches what its constructor stored; any other call fails
 * with a ClassCastException. The audio engine callbacks all post tasks to the session's handler.
 * The stems action path runs execute, which calls fetchSong and then possibly requestSeparation,
 * and it needs taskRunner to be set beforehand. saveInventory writes purchase records as JSON and
 * turns device types into keys through toKey, which fromKey reverses.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.ralvalor.android.sdk.dynamic_screen.internal.page_container_activity.PageContainerActivity;
import com.ralvalor.sdk.android.audioengine.stemz.StemzAudioEngine;
import com.ralvalor.stems.action_job.ActionJobException;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DelegatingListener implements WebMessageListenerBoundaryInterface, PageHostCallbacks, MenuCallback, StemzAudioEngine.EventListener, ConnectionCallbacks, PositionProvider,
        ValueObserver, PageNavigationCallbacks, HeartbeatCallback, InstallReferrerStateListener, CueParser, RequestFactory, ValueProvider, ResourceLoaderFactory, ActionJob {
    /**
     * Target object for every instance method, which casts it to one concrete type. runAndWatch is
     * the only instance method that replaces it after construction, swapping in a multi-channel
     * manager when it promotes.
     */
    public Object delegate;
    /**
     * Used only by execute, fetchSong and requestSeparation, for the network check and the song
     * API. No constructor assigns it, so it must be set before execute is called.
     */
    public TaskRunner taskRunner;

    /**
     * Builds a dialog Uri from the action and its parameters and stores it as the delegate. A null
     * Bundle is replaced by an empty one, so the Uri builder never receives null.
     */
    public DelegatingListener(String action, Bundle parameters) {
        if (parameters == null) {
            parameters = new Bundle();
        }

        // Each code from Strings2.values(2) maps to one action name: 1 gives "context_choose" and
        // 2 gives "join_tournament". Any other code reaches throw null, which throws a
        // NullPointerException from the constructor.
        int[] gamingActions = Strings2.values(2);
        ArrayList<String> gamingActionNames = new ArrayList<String>(gamingActions.length);

        for(int gamingAction : gamingActions) {
            String name;
            if (gamingAction != 1) {
                if (gamingAction != 2) {
                    throw null;
                }
                name = "join_tournament";
            } else {
                name = "context_choose";
            }

            gamingActionNames.add(name);
        }

        Uri uri;
        // Actions named in the list use the fixed authority with the path "/dialog/" plus the
        // action. All other actions use the server's dialog authority, and their path starts with
        // the domain from SdkSettings; for example, "feed" gives that domain followed by
        // "/dialog/feed".
        if (gamingActionNames.contains(action)) {
            SdkSettings settings = SdkSettings.INSTANCE;
            // Formatting "%s" with a one-element copy of the array yields the literal unchanged.
            String authority = String.format("%s", Arrays.copyOf(new Object[]{"fb.gg"}, 1));
            uri = UriUtils.buildUri(authority, parameters, "/dialog/".concat(action));
        } else {
            uri = UriUtils.buildUri(ServerConfig.getDialogAuthority(), parameters, SdkSettings.getFacebookDomain() + "/dialog/" + action);
        }

        this.delegate = uri;
    }

    /**
     * Reverses toKey. The switch on hashCode picks a candidate, and equals confirms it, so a
     * different string whose hash happens to collide cannot match. A null key throws at hashCode.
     */
    public static StoreDeviceType fromKey(String key) {
        int hash = key.hashCode();
        if (hash != -861391249) {
            if (hash != -284840886) {
                if (hash == 104461 && key.equals("ios")) {
                    return StoreDeviceType.IOS;
                }
            } else if (key.equals("unknown")) {
                return StoreDeviceType.UNKNOWN;
            }
        } else if (key.equals("android")) {
            return StoreDeviceType.ANDROID;
        }

        // An unrecognised key is reported through DebugLog.fail, and null is returned if that call
        // returns.
        DebugLog.fail("Unknown key: ".concat(key));
        return null;

    }

    /**
     * Schedules a prefetch of item index, using the child constraints from the latest measure
     * result. It returns the scheduled request, or the shared NONE handle when no handle provider
     * exists.
     */
    public static PrefetchHandle scheduleLazyPrefetch(DelegatingListener listener, int index) {
        LazyLayoutState state = (LazyLayoutState)listener.delegate;
        StateSnapshot snapshot = ResultHelper.currentSnapshot();
        Function1 readObserver;
        if (snapshot != null) {
            readObserver = snapshot.getReadObserver();
        } else {
            readObserver = null;
        }

        // The measure result is read with observation turned off, so this read does not register a
        // dependency in the caller's snapshot. The finally block restores the previous snapshot
        // and read observer even if getValue throws.
        StateSnapshot previous = ResultHelper.makeCurrentNonObservable(snapshot);

        LazyMeasureResult measureResult;
        try {
            measureResult = (LazyMeasureResult)state.measureResultState.getValue();
        } finally {
            ResultHelper.restoreNonObservable(snapshot, previous, readObserver);
        }

        PrefetchState prefetchState = state.prefetchState;
        long constraints = measureResult.childConstraints;
        boolean lookingAhead = state.isLookingAhead;
        Stringifier prefetchItem = new Stringifier(index, measureResult);
        PrefetchHandleProvider provider = prefetchState.handleProvider;
        // With no handle provider, nothing is queued or traced, and the caller gets
        // CacheEvictionPolicy.NONE.
        if (provider != null) {
            SubcomposeState subcomposeState = prefetchState.subcomposeState;
            PrefetchExecutor executor = (PrefetchExecutor)provider.executor;
            boolean isViewExecutor;
            if (executor instanceof ViewPrefetchExecutor) {
                isViewExecutor = true;
            } else {
                isViewExecutor = false;
            }

            PrefetchRequest request = new PrefetchRequest(provider, index, subcomposeState, prefetchItem);
            request.constraints = new PackedConstraints(constraints);
            // A view-based executor queues the request with flag 1 when looking ahead and 0
            // otherwise. The scheduled flag means the executor is posted to its view only while
            // the flag is false, so several requests made before it runs share one post.
            if (isViewExecutor) {
                if (lookingAhead) {
                    ViewPrefetchExecutor viewExecutor = (ViewPrefetchExecutor)executor;
                    viewExecutor.requests.add(new QueuedRequest(1, request));
                    if (!viewExecutor.scheduled) {
                        viewExecutor.scheduled = true;
                        viewExecutor.view.post(viewExecutor);
                    }
                } else {
                    ViewPrefetchExecutor viewExecutor = (ViewPrefetchExecutor)executor;
                    viewExecutor.requests.add(new QueuedRequest(0, request));
                    if (!viewExecutor.scheduled) {
                        viewExecutor.scheduled = true;
                        viewExecutor.view.post(viewExecutor);
                    }
                }
            } else {
                // Executors of any other kind receive the request directly through schedule.
                executor.schedule(request);
            }

            // Records the scheduled index as a trace counter, and only when a request was actually
            // created.
            FormEntry.traceCounter(index, "compose:lazy:schedule_prefetch:index");
            return request;
        } else {
            return CacheEvictionPolicy.NONE;
        }
    }

    /**
     * Depends on the enum's declaration order, with ordinal 0 as ANDROID, 1 as IOS and 2 as
     * UNKNOWN; reordering the constants would change the stored keys. Any other ordinal is
     * reported, and null is returned.
     */
    public static String toKey(StoreDeviceType deviceType) {
        int ordinal = deviceType.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    return "unknown";
                } else {
                    BundleLogger.reportUnexpected();
                    return null;
                }
            } else {
                return "ios";
            }
        } else {
            return "android";
        }
    }

    @Override
    public void onMenuChanged(MenuModel menu, boolean allMenusAreClosing) {
        MenuPanelHost host = (MenuPanelHost)this.delegate;
        MenuModel rootMenu = menu.getRootMenu();
        boolean isSubMenu;
        if (rootMenu != menu) {
            isSubMenu = true;
        } else {
            isSubMenu = false;
        }

        if (isSubMenu) {
            menu = rootMenu;
        }

        // A null panels array counts as zero panels, so the search below ends at once with panel
        // set to null and does not throw.
        PanelState[] panels = host.panels;
        int panelCount;
        if (panels != null) {
            panelCount = panels.length;
        } else {
            panelCount = 0;
        }

        int index = 0;

        PanelState panel;
        while(true) {
            if (index >= panelCount) {
                panel = null;
                break;
            }

            panel = panels[index];
            // Compares by reference: a panel matches only if it holds this exact menu instance.
            // Null slots in the array are skipped.
            if (panel != null && panel.menu == menu) {
                break;
            }

            ++index;
        }

        if (panel != null) {
            if (isSubMenu) {
                host.callOnPanelClosed(panel.featureId, panel, rootMenu);
                host.closePanel(panel, true);
            } else {
                host.closePanel(panel, allMenusAreClosing);
            }
        }
    }

    @Override
    public void setVisible(boolean visible) {
        View progressView = ((PageView)((ProductListBuilder)this.delegate).view).progressView;
        if (visible) {
            progressView.setVisibility(View.VISIBLE);
        } else {
            progressView.setVisibility(View.GONE);
        }

    }

    @Override
    public long calculatePosition(AnchorBounds anchorBounds, long windowSize, LayoutDirection layoutDirection, long popupSize) {
        long offset = ((PackedOffset)((Function0)this.delegate).invoke()).packedValue;
        int x = AudioManagerProvider.clampDelta(anchorBounds.left + (int)(offset >> 32), (int)(popupSize >> 32), (int)(windowSize >> 32), layoutDirection == LayoutDirection.Ltr);
        int y = AudioManagerProvider.clampDelta(anchorBounds.top + (int)(offset & 4294967295L), (int)(4294967295L & popupSize), (int)(windowSize & 4294967295L), true);
        return (long)x << 32 | (4294967295L & (long)y);
    }

    @Override
    public void onConnectionResult(ConnectionOutcome outcome) {
        boolean isSuccess;
        if (outcome.statusCode == 0) {
            isSuccess = true;
        } else {
            isSuccess = false;
        }

        RemoteServiceClient client = (RemoteServiceClient)this.delegate;
        if (isSuccess) {
            client.getRemoteService(null, client.getScopes());
        } else {
            if (client.getConnectionFailedListener() != null) {
                client.getConnectionFailedListener().onConnectionFailed(outcome);
            }

        }
    }

    @Override
    public ProductRequest newRequest(InAppProductId productId) {
        // Forwards the product id to the screen model of the ActionBinder delegate.
        return ((ActionBinder)this.delegate).screenModel.newRequest(productId);
    }

    @Override
    public void parseCues(byte[] data, int offset, int length, ParseOptions options, CueConsumer output) {
        ParsableBytes buffer = (ParsableBytes)this.delegate;
        buffer.reset(data, length + offset);
        buffer.setPosition(offset);
        ArrayList<TextCue> cues = new ArrayList();

        while(buffer.bytesLeft() > 0) {
            // Each top-level box begins with a 4-byte size and a 4-byte type, so at least 8 bytes
            // must remain before they are read.
            ThreadChecks.checkInput("Incomplete Mp4Webvtt Top Level box header found.", buffer.bytesLeft() >= 8);
            int boxSize = buffer.readInt();
            // 'vttc' box
            if (buffer.readInt() == 1987343459) {
                CharSequence cueText = null;
                int remaining = boxSize - 8;
                CueBuilder cueBuilder = null;

                // remaining counts the bytes of child boxes left in this cue box. For example,
                // with boxSize 40 remaining starts at 32; a child of size 20 takes 8 for its
                // header and 12 for its payload, which leaves 12.
                while(remaining > 0) {
                    ThreadChecks.checkInput("Incomplete vtt cue box header found.", remaining >= 8);
                    int childSize = buffer.readInt();
                    int childType = buffer.readInt();
                    remaining -= 8;
                    int payloadLength = childSize - 8;
                    byte[] bytes = buffer.data;
                    int position = buffer.position;
                    String info = AppConstants.INFO;
                    // Every child payload is decoded as UTF-8 and skipped, including types that
                    // are then ignored, so the buffer position stays aligned with the next child
                    // header.
                    String payload = new String(bytes, position, payloadLength, StandardCharsets.UTF_8);
                    buffer.skipBytes(payloadLength);
                    remaining -= payloadLength;
                    // 'sttg' holds the cue settings, 'payl' the cue text
                    if (childType == 1937011815) {
                        CueInfoBuilder settings = new CueInfoBuilder();
                        CueTextParser.parseSettings(payload, settings);
                        cueBuilder = settings.toCueBuilder();
                    } else if (childType == 1885436268) {
                        cueText = CueTextParser.parseText(null, payload.trim(), Collections.emptyList());
                    }
                }

                // A cue box with no text child still produces a cue, with empty text.
                CharSequence text = cueText;
                if (cueText == null) {
                    text = "";
                }

                TextCue cue;
                // When settings were parsed, their builder receives the text and a cleared bitmap.
                // Otherwise the cue is built from default CueInfoBuilder settings.
                if (cueBuilder != null) {
                    cueBuilder.text = text;
                    cueBuilder.bitmap = null;
                    cue = cueBuilder.build();
                } else {
                    Pattern cuePattern = CueTextParser.CUE_PATTERN;
                    CueInfoBuilder infoBuilder = new CueInfoBuilder();
                    infoBuilder.text = text;
                    cue = infoBuilder.toCueBuilder().build();
                }

                cues.add(cue);
            } else {
                // Top-level boxes of any other type are skipped whole; their 8-byte header was
                // already read, so only boxSize - 8 bytes remain to skip.
                buffer.skipBytes(boxSize - 8);
            }
        }

        // Emits all cues from this sample as a single batch, including an empty batch when no cue
        // boxes were found.
        output.accept(new CueBatch(-9223372036854775807L, -9223372036854775807L, cues));
    }

    @Override
    public Object get() {
        // Returns the package name of the provided Context. A null name is reported through
        // DebugLog.fail, and null is returned if that call returns.
        String packageName = ((Context)((ContextProvider)this.delegate).get()).getPackageName();
        if (packageName != null) {
            return packageName;
        } else {
            DebugLog.fail("Cannot return null from a non-@Nullable @Provides method");
            return null;
        }
    }

    @Override
    public String[] getSupportedFeatures() {
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    @Override
    public String getTextById(int id) {
        // Reads the current text of the view with the given id under the page's root view. An id
        // that finds no view throws a NullPointerException here.
        return ((TextView)((PageView)((ProductListBuilder)this.delegate).view).rootView.findViewById(id)).getText().toString();
    }

    @Override
    public void setDialogContent(Object value) {
        ViewOwner owner = (ViewOwner)value;
        DialogFragmentHolder fragment = (DialogFragmentHolder)this.delegate;
        if (owner != null && fragment.showsDialog) {
            View view = fragment.requireView();
            if (view.getParent() == null) {
                if (fragment.dialog != null) {
                    // Level 3 is Log.DEBUG, so the message is built only when debug logging is
                    // enabled.
                    if (DelayedReveal.isLoggable(3)) {
                        StringBuilder message = new StringBuilder();
                        message.append("DialogFragment ");
                        message.append(this);
                        message.append(" setting the content view on ");
                        message.append(fragment.dialog);
                        Log.d("FragmentManager", message.toString());
                    }

                    fragment.dialog.setContentView(view);
                }
            } else {
                DebugLog.fail("DialogFragment can not be attached to a container view");
            }

        }
    }

    @Override
    public ActionResult execute(StemsAction r) {
        GetStemsAction v1 = (GetStemsAction)r;
        v1.getClass();
        // The network check comes first, so when there is no connection no request is made and a
        // NETWORK_CONNECTION failure is returned.
        if (!this.taskRunner.isNetworkAvailable()) {
            return new ActionFailure(new ActionJobException(ActionJobError.NETWORK_CONNECTION, "Network connection not available", null, 4, null));
        }

        Exception failure;
        // Both try blocks end at the shared failure handling after this block. A failure while
        // fetching the song leaves through the break, and one while deciding leaves by falling out
        // of the catch.
        attempt: {
            String songId;
            StemsResultData song;
            SongStatus status;
            boolean isUploaded;
            try {
                songId = v1.songId;
                song = fetchSong(songId);
                status = song.status;
                isUploaded = status.equals(UploadedStatus.INSTANCE);
            } catch (Exception e) {
                failure = e;
                break attempt;
            }

            ActionJobResultPostponed postponed = ActionJobResultPostponed.INSTANCE;

            try {
                if (isUploaded) {
                    requestSeparation(songId);
                    return postponed;
                }

                if (!status.equals(ProcessingStatus.INSTANCE) && !status.equals(QueuedStatus.INSTANCE)) {
                    if (status instanceof ErrorStatus) {
                        return new ActionFailure(new ActionJobException(ActionJobError.SERVER_ERROR, "Received Song Error during SeparateStemsProjectActionJob with message : " + ((ErrorStatus)status).message, null, 4, null));
                    }

                    if (status.equals(StemsEmptyTag.INSTANCE)) {
                        return new ActionFailure(new ActionJobException(ActionJobError.SERVER_ERROR, "Cannot manage Song status 'Archived' into SeparateStemsProjectActionJob", null, 4, null));
                    }

                    if (!status.equals(CompletedStatus.INSTANCE)) {
                        // A status matching none of the branches throws here and is caught below,
                        // so it ends as an OTHER failure, not a crash.
                        throw new NoBranchMatchedException(0);
                    }

                    if (song.separationTypes.contains(SeparationType.SPLIT_6)) {
                        return new ActionSuccess((Object)null);
                    }

                    requestSeparation(songId);
                    return postponed;
                }

                return postponed;
            } catch (Exception e) {
                failure = e;
            }
        }

        // An ActionJobException keeps its own error type. Any other exception is wrapped as OTHER
        // with its message and cause.
        return new ActionFailure(failure instanceof ActionJobException ? (ActionJobException) failure : new ActionJobException(ActionJobError.OTHER, failure.getMessage(), failure));
    }

    @Override
    public DataLoader createResources(MatchResult data) {
        return new ResourceLoader((Resources)this.delegate, ResourceTypes.DEFAULT);
    }

    @Override
    public void finishActivity(EmbeddedEventInfo eventInfo, boolean finishAffinity) {
        eventInfo.getClass();
        PageListener listener = ((PageView)((ProductListBuilder)this.delegate).view).listener;
        if (listener != null) {
            Activity activity = (PageContainerActivity)((AppServiceBridge)((ServiceWrapper)listener).delegate).delegate;
            Object backPressedBehaviour = PageContainerActivity.Companion;
            if (finishAffinity) {
                activity.finishAffinity();
            } else {
                activity.finish();
            }
        }

    }

    @Override
    public void openUrl(String url) {
        url.getClass();
        Context context = ((PageView)((ProductListBuilder)this.delegate).view).getContext();
        context.getClass();
        BrowserLauncher.openUrl((Activity)context, url);
    }

    /**
     * Runs the call synchronously, so it blocks the calling thread. The call counts as successful
     * only with a 2xx response and a non-null body, which is read in full and parsed as JSON.
     * Otherwise a SERVER_ERROR with the code and message is thrown. IO and JSON errors propagate
     * to execute.
     */
    public StemsResultData fetchSong(String songId) throws ActionJobException, IOException, JSONException {
        retrofit2.Response<okhttp3.ResponseBody> response = this.taskRunner.songApi().getSong(songId).execute();
        okhttp3.ResponseBody body = response.body();
        okhttp3.Response raw = response.raw();
        if (raw.isSuccessful() && body != null) {
            JSONObject json = new JSONObject(body.string());
            return SongParser.parse(json);
        } else {
            throw new ActionJobException(ActionJobError.SERVER_ERROR, "Server error when trying to get Song with id: " + songId + ", server responseCode : " + raw.code() + ", message : " + raw.message(), null, 4, null);
        }
    }

    /**
     * When the font loader's state is 1, the result is a constant true. Otherwise it is a mutable
     * state that starts as false and is handed to an init callback, together with this listener.
     */
    public Text ensureReady() {
        FontLoader loader = FontLoader.getInstance();
        if (loader.getLoadState() == 1) {
            return new ConstantState(true);
        } else {
            ObservableState loaded = StateFactory.mutableStateOf(Boolean.FALSE);
            loader.registerInitCallback(new LoadStateCallback(loaded, this));
            return loaded;
        }
    }

    @Override
    public void onAnalysisFinished() {
        Session controller = (Session)this.delegate;
        controller.analysisFinished = true;
        // Every audio engine callback hands its work to the session handler rather than running it
        // on the engine's thread. The integer picks the event: the PlayerStateRunnable codes are 0
        // loaded, 1 unloaded, 2 metronome loaded, 3 paused, 4 analysis finished, 5 played and 6
        // end of file.
        MainHandler.post(controller.handler, new PlayerStateRunnable(controller, 4));
    }

    @Override
    public void onExportCancelled() {
    }

    @Override
    public void onExportFinished(String[] data) {
        // Only checks that the data is non-null; the exported data is not used.
        data.getClass();
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        InstallReferrerClient client = (InstallReferrerClient)this.delegate;

        Set crashingObjects = CrashGuard.crashingObjects;
        if (!crashingObjects.contains(this)) {
            try {
                SharedPreferences preferences;

                if (responseCode != 0) {
                    if (responseCode == 2) {
                        preferences = SdkSettings.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
                        preferences.edit().putBoolean("is_referrer_updated", true).apply();
                    }
                } else {
                    ReferrerDetails referrerDetails;
                    try {
                        referrerDetails = client.getInstallReferrer();
                        referrerDetails.getClass();
                    } catch (RemoteException e) {
                        // If the referrer cannot be read, the connection is ended and the method
                        // returns before the flag is set.
                        try {
                            client.endConnection();
                        } catch (Exception ignored) {
                        }
                        return;
                    }

                    String referrer = referrerDetails.getInstallReferrer();
                    // The substring test is case-sensitive, because ignoreCase is false. The
                    // referrer is saved only when ReferrerTracker is not flagged, and a failure
                    // while saving is charged to that class rather than to this object.
                    if (referrer != null && (StringsKt.contains(referrer, "fb", false) || StringsKt.contains(referrer, "facebook", false)) && !crashingObjects.contains(ReferrerTracker.class)) {
                        try {
                            SharedPreferences referrerPreferences = SdkSettings.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
                            referrerPreferences.edit().putString("install_referrer", referrer).apply();
                        } catch (Throwable e) {
                            CrashGuard.handleThrowable(ReferrerTracker.class, e);
                        }
                    }

                    // Set even when the referrer was not saved, so a referrer without the markers
                    // still counts as processed.
                    preferences = SdkSettings.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
                    preferences.edit().putBoolean("is_referrer_updated", true).apply();
                }

                // Errors while ending the connection are swallowed, so a failed disconnect does
                // not undo the preference writes.
                try {
                    client.endConnection();
                } catch (Exception ignored) {
                }
            } catch (Throwable e) {
                // Any other Throwable flags this object in CrashGuard, which makes later calls
                // skip the method.
                CrashGuard.handleThrowable(this, e);
            }

        }
    }

    @Override
    public void onMetronomeActiveChanged(boolean active) {
        Session controller = (Session)this.delegate;
        // StateUpdateTask code 1 carries the metronome active state, and code 0 carries repeat.
        MainHandler.post(controller.handler, new StateUpdateTask(controller, active, 1));
    }

    @Override
    public void onMetronomeGainChanged(float gain) {
        Session controller = (Session)this.delegate;
        // FloatUpdateTask codes: 0 is speed, 1 metronome gain, 2 seek position and 3 pitch.
        MainHandler.post(controller.handler, new FloatUpdateTask(controller, gain, 1));
    }

    @Override
    public void onMetronomeLoaded() {
        Session controller = (Session)this.delegate;
        MainHandler.post(controller.handler, new PlayerStateRunnable(controller, 2));
    }

    @Override
    public void onMetronomeSubdivisionChanged(StemzAudioEngine.MetronomeSubdivision subdivision) {
        subdivision.getClass();
        Session controller = (Session)this.delegate;
        // Sends the subdivision as dispatch code 11; it was checked for null first.
        MainHandler.post(controller.handler, new DispatchTask2(11, controller, subdivision));
    }

    @Override
    public void onPlayerDidSeek(float position) {
        Session controller = (Session)this.delegate;
        MainHandler.post(controller.handler, new FloatUpdateTask(controller, position, 2));
    }

    @Override
    public void onPlayerGainChanged(float gain, int track) {
        Session controller = (Session)this.delegate;
        // Gain changes carry the track index, so each track's gain is updated separately.
        MainHandler.post(controller.handler, new GainUpdateTask(controller, gain, track));
    }

    @Override
    public void onPlayerLoaded() {
        Session controller = (Session)this.delegate;
        // The session's loaded flag is set immediately, before the code-0 task is queued;
        // onPlayerUnloaded clears it the same way.
        controller.playerLoaded = true;
        MainHandler.post(controller.handler, new PlayerStateRunnable(controller, 0));
    }

    @Override
    public void onPlayerPaused() {
        Session controller = (Session)this.delegate;
        MainHandler.post(controller.handler, new PlayerStateRunnable(controller, 3));
    }

    @Override
    public void onPlayerPitchChanged(float pitch) {
        Session controller = (Session)this.delegate;
        MainHandler.post(controller.handler, new FloatUpdateTask(controller, pitch, 3));
    }

    @Override
    public void onPlayerPlayed() {
        Session controller = (Session)this.delegate;
        MainHandler.post(controller.handler, new PlayerStateRunnable(controller, 5));
    }

    @Override
    public void onPlayerReachedEndOFile() {
        Session controller = (Session)this.delegate;
        MainHandler.post(controller.handler, new PlayerStateRunnable(controller, 6));
    }

    @Override
    public void onPlayerRepeatChanged(boolean repeat) {
        Session controller = (Session)this.delegate;
        MainHandler.post(controller.handler, new StateUpdateTask(controller, repeat, 0));
    }

    @Override
    public void onPlayerSpeedChanged(float speed) {
        Session controller = (Session)this.delegate;
        MainHandler.post(controller.handler, new FloatUpdateTask(controller, speed, 0));
    }

    @Override
    public void onPlayerTrimEndChanged(float trimEnd) {
    }

    @Override
    public void onPlayerTrimStartChanged(float trimStart) {
    }

    @Override
    public void onPlayerUnloaded() {
        Session controller = (Session)this.delegate;
        controller.playerLoaded = false;
        MainHandler.post(controller.handler, new PlayerStateRunnable(controller, 1));
    }

    @Override
    public void onPostMessage(WebView view, InvocationHandler message, Uri sourceOrigin, boolean isMainFrame, InvocationHandler replyProxy) {
        WebMessageBoundaryInterface webMessage = (WebMessageBoundaryInterface)BoundaryCaster.cast(WebMessageBoundaryInterface.class, message);
        InvocationHandler[] portHandlers = webMessage.getPorts();
        TypedHolder[] ports = new TypedHolder[portHandlers.length];

        for(int index = 0; index < portHandlers.length; ++index) {
            Object instance = TypedHolder.sInstance;
            InvocationHandler portHandler = portHandlers[index];
            // Each port handler is cast to the port boundary interface and stored in a fresh
            // holder at the same index.
            TypedHolder port = new TypedHolder((char)0, 25);
            WebMessagePortBoundaryInterface portInterface = (WebMessagePortBoundaryInterface)BoundaryCaster.cast(WebMessagePortBoundaryInterface.class, portHandler);
            port.value = portInterface;
            ports[index] = port;
        }

        MessagePayload payload;
        // When ArrayBuffer support is available, the payload type decides the accessor: 0 for
        // string and 1 for ArrayBuffer. Otherwise only the plain string from getData is available.
        if (WebFeatures.ARRAY_BUFFER.isSupported()) {
            InvocationHandler payloadHandler = webMessage.getMessagePayload();
            WebMessagePayloadBoundaryInterface payloadInterface = (WebMessagePayloadBoundaryInterface)BoundaryCaster.cast(WebMessagePayloadBoundaryInterface.class, payloadHandler);
            int payloadType = payloadInterface.getType();
            if (payloadType != 0) {
                if (payloadType != 1) {
                    payload = null;
                } else {
                    byte[] arrayBuffer = payloadInterface.getAsArrayBuffer();
                    payload = new MessagePayload(arrayBuffer);
                }
            } else {
                String text = payloadInterface.getAsString();
                payload = new MessagePayload(text);
            }
        } else {
            String data = webMessage.getData();
            payload = new MessagePayload(data);
        }

        if (payload != null) {
            IsomorphicObjectBoundaryInterface replyInterface = (JsReplyProxyBoundaryInterface)BoundaryCaster.cast(JsReplyProxyBoundaryInterface.class, replyProxy);
            ReplyProxy proxy = (ReplyProxy)replyInterface.getOrCreatePeer(new PeerFactory(2, replyInterface));
            JsSessionService sessionService = (JsSessionService)((JsBridge)this.delegate).sessionService;
            int type = payload.type;
            // Only string payloads are accepted; an ArrayBuffer payload throws an
            // IllegalStateException from the callback.
            if (type != 0) {
                StringBuilder error = new StringBuilder();
                String expected;
                if (type != 0) {
                    if (type != 1) {
                        expected = "Unknown";
                    } else {
                        expected = "ArrayBuffer";
                    }
                } else {
                    expected = "String";
                }

                error.append("Wrong data accessor type detected. ");
                error.append(expected);
                error.append(" expected, but got ");
                error.append("String");
                throw new IllegalStateException(error.toString());
            }

            String json = payload.text;

            try {
                JSONObject object = new JSONObject(json);
                String method = object.getString("method");
                // adSessionId is read before the method is checked, so a message without a data
                // object or id raises JSONException and is only logged, even for methods that
                // would be ignored.
                String adSessionId = object.getJSONObject("data").getString("adSessionId");
                // "startSession" starts a session for the id. "finishSession" finishes the stored
                // session and removes it, and does nothing if none exists. Any other method is
                // ignored.
                if (!method.equals("startSession")) {
                    if (method.equals("finishSession")) {
                        HashMap sessions = sessionService.sessions;
                        AdSession session = (AdSession)sessions.get(adSessionId);
                        if (session != null) {
                            session.finish();
                            sessions.remove(adSessionId);
                        }
                    }
                } else {
                    sessionService.startSession(adSessionId);
                }
            } catch (JSONException exception) {
                ResultHelper.logError("Error parsing JS message in JavaScriptSessionService.", exception);
            }
        }
    }

    @Override
    public boolean onOpenSubMenu(MenuModel subMenu) {
        MenuPanelHost host = (MenuPanelHost)this.delegate;
        boolean isRootMenu;
        if (subMenu == subMenu.getRootMenu()) {
            isRootMenu = true;
        } else {
            isRootMenu = false;
        }

        if (isRootMenu && host.hasActionBar) {
            Window.Callback callback = host.window.getCallback();
            if (callback != null && !host.destroyed) {
                callback.onMenuOpened(108, subMenu);
            }
        }

        return true;
    }

    /**
     * Clears key and value so that pooled items hold no references, then returns the item to the
     * delegate deque built by constructor code 6. synchronized serialises recycling on this
     * listener.
     */
    public synchronized void recycle(PooledItem item) {
        item.key = null;
        item.value = null;
        ((ArrayDeque)this.delegate).offer(item);
    }

    /**
     * Posts {"separation_type":"split_6","song_id":id} as JSON. A non-2xx response throws
     * SERVER_ERROR. On success the body is closed to release the connection.
     */
    public void requestSeparation(String id) throws ActionJobException, IOException, JSONException {
        SongApi api = this.taskRunner.songApi();
        id.getClass();
        JSONObject request = new JSONObject();
        request.put("separation_type", "split_6");
        request.put("song_id", id);
        String body = request.toString();
        body.getClass();
        Pattern contentTypePattern = ContentType.PATTERN;
        okhttp3.MediaType contentType = null;

        try {
            // If the media type cannot be parsed, contentType stays null and the body is sent
            // without one.
            contentType = okhttp3.MediaType.get("application/json");
        } catch (IllegalArgumentException ignored) {
        }

        retrofit2.Response<okhttp3.ResponseBody> response = api.startSeparation(okhttp3.RequestBody.create(body, contentType)).execute();
        if (!response.raw().isSuccessful()) {
            okhttp3.Response raw = response.raw();
            throw new ActionJobException(ActionJobError.SERVER_ERROR, "Server error when trying to get Song with id: " + id + ", server responseCode : " + raw.code() + ", message : " + raw.message(), null, 4, null);
        }
        okhttp3.ResponseBody responseBody = response.body();
        if (responseBody != null) {
            responseBody.close();
        }
    }

    /**
     * Runs block with reads tracked for scope. A null manager is reported as disposed. A
     * single-channel manager that already serves another channel is first promoted to a
     * multi-channel manager, which replaces the delegate.
     */
    public Object runAndWatch(WatchScope scope, Function0 block) {
        if ((ObserverManager)this.delegate == null) {
            DebugLog.illegalState("Called runAndWatch on a manager that has been disposed of");
        }

        ObserverManager manager = (ObserverManager)this.delegate;
        if (manager instanceof SingleChannelManager) {
            SingleChannelManager single = (SingleChannelManager)manager;
            WatchChannel channel = single.channel;
            if (channel != null && !channel.equals(scope)) {
                MultiChannelManager multi = new MultiChannelManager();
                channel = single.channel;
                if (channel == null) {
                    DebugLog.illegalState("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second");
                }

                // Every existing observer is copied into the new manager, paired with the old
                // channel, so no current subscription is lost in the promotion.
                HashSlots observers = single.observers;
                ArrayList entries = multi.entries;
                Object observer;
                if (observers == null) {
                    observer = single.observer;
                    observer.getClass();
                    entries.add(new ChannelEntry(observer, channel));
                } else {
                    Object[] elements = observers.elements;
                    long[] metadata = observers.metadata;
                    // Each metadata word covers 8 slots and the loop visits words 0 through
                    // lastGroup. A metadata array shorter than 2 words leaves lastGroup negative,
                    // and nothing is copied.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;

                        // each metadata word describes 8 slots; a low byte below 0x80 marks a used slot
                        while(true) {
                            long slots = metadata[group];
                            // A group that fails this mask test has no used slots and is skipped
                            // whole.
                            if ((~slots << 7 & slots & -9187201950435737472L) != -9187201950435737472L) {
                                // For group < lastGroup, ~(group - lastGroup) is non-negative and
                                // the shift gives 0, so 8 slots. At group == lastGroup, ~0 is -1,
                                // the shift gives 1, and 7 slots are scanned.
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);

                                for (int slot = 0; slot < slotCount; ++slot) {
                                    if ((slots & 255L) < 128L) {
                                        // Slot s of group g holds element index g * 8 + s; for
                                        // example, group 2, slot 3 gives index 19.
                                        observer = elements[(group << 3) + slot];
                                        entries.add(new ChannelEntry(observer, channel));
                                    }

                                    slots >>= 8;
                                }

                                if (slotCount != 8) {
                                    break;
                                }
                            }

                            if (group == lastGroup) {
                                break;
                            }

                            ++group;
                        }
                    }
                }

                // The new manager is started before the old one is disposed, and only then
                // installed as the delegate.
                multi.start();
                single.dispose();
                this.delegate = multi;
            }
        }

        manager = (ObserverManager)this.delegate;
        manager.getClass();
        Function1 readObserver = manager.observerFor(scope);
        // The nested snapshot reports reads to the scope's observer. Its finally blocks restore
        // the previous snapshot and dispose the nested one even if block throws. endWatching runs
        // only when block returns normally.
        StateSnapshot snapshot = Snapshots.current().takeNestedSnapshot(readObserver);
        manager.beginWatching(scope);

        Object result;
        try {
            StateSnapshot previous = snapshot.makeCurrent();

            try {
                result = block.invoke();
            } finally {
                StateSnapshot.restoreCurrent(previous);
            }
        } finally {
            snapshot.dispose();
        }

        manager.endWatching();
        return result;
    }

    @Override
    public void onFailure(HttpRequest request, IOException error) {
        ((HeartbeatSender)this.delegate).logger.debug("sessions-kit", "HeartbeatSenderHttp failure " + request.url + " with error " + error);
    }

    @Override
    public void onResponse(HttpRequest request, HttpResponse response) {
        ((HeartbeatSender)this.delegate).logger.debug("sessions-kit", "HeartbeatSenderHttp response " + request.url + " with " + response);
    }

    /**
     * Serialises the subscriptions, products, consumables, features and wallets of the snapshot
     * into one JSON object and stores it under "inventory". Empty lists become empty arrays. A
     * field set to null, including an unknown device type from toKey, removes that key from its
     * entry under org.json's put rules.
     */
    public void saveInventory(LedgerSnapshot snapshot) {
        try {
            SharedPreferences.Editor editor = ((SharedPreferences)((LazyPreferences)this.delegate).getValue()).edit();
            JSONObject inventory = new JSONObject();
            List subscriptions = snapshot.subscriptions;
            JSONArray subscriptionArray = new JSONArray();

            JSONObject entry;
            // Each entry is appended in the loop's update clause, after the body has filled it in.
            for(Iterator iterator = subscriptions.iterator(); iterator.hasNext(); subscriptionArray.put(entry)) {
                SubscriptionRecord subscription = (SubscriptionRecord)iterator.next();
                entry = new JSONObject();
                entry.put("sku", subscription.sku);
                entry.put("app_key", subscription.appKey);
                entry.put("device_type", toKey(subscription.deviceType));
                entry.put("purchased_at", subscription.purchasedAt);
                entry.put("purchase_id", subscription.purchaseId);
                entry.put("is_in_introductory_offer", subscription.isInIntroductoryOffer);
                entry.put("introductory_offer_type", subscription.introductoryOfferType);
                entry.put("current_period_end_at", subscription.currentPeriodEndAt);
                entry.put("is_canceled", subscription.isCanceled);
            }

            inventory.put("subscriptions", subscriptionArray);
            List products = snapshot.products;
            JSONArray productArray = new JSONArray();

            for(Iterator iterator = products.iterator(); iterator.hasNext(); productArray.put(entry)) {
                ProductRecord product = (ProductRecord)iterator.next();
                entry = new JSONObject();
                entry.put("sku", product.sku);
                entry.put("app_key", product.appKey);
                entry.put("device_type", toKey(product.deviceType));
                entry.put("purchased_at", product.purchasedAt);
                entry.put("purchase_id", product.purchaseId);
            }

            inventory.put("products", productArray);
            List consumables = snapshot.consumables;
            JSONArray consumableArray = new JSONArray();

            for(Iterator iterator = consumables.iterator(); iterator.hasNext(); consumableArray.put(entry)) {
                ConsumableRecord consumable = (ConsumableRecord)iterator.next();
                entry = new JSONObject();
                entry.put("sku", consumable.sku);
                entry.put("app_key", consumable.appKey);
                entry.put("device_type", toKey(consumable.deviceType));
                entry.put("purchased_at", consumable.purchasedAt);
                entry.put("consumed", consumable.consumed);
                entry.put("consumed_at", consumable.consumedAt);
                entry.put("purchase_id", consumable.purchaseId);
            }

            inventory.put("consumables", consumableArray);
            List features = snapshot.features;
            JSONArray featureArray = new JSONArray();

            for(Iterator iterator = features.iterator(); iterator.hasNext(); featureArray.put(entry)) {
                FeatureRecord feature = (FeatureRecord)iterator.next();
                entry = new JSONObject();
                entry.put("app_key", feature.appKey);
                entry.put("device_type", toKey(feature.deviceType));
                entry.put("feature_id", feature.featureId);
            }

            inventory.put("features", featureArray);
            List wallets = snapshot.wallets;
            JSONArray walletArray = new JSONArray();

            JSONObject walletEntry;
            for(Iterator iterator = wallets.iterator(); iterator.hasNext(); walletArray.put(walletEntry)) {
                WalletRecord wallet = (WalletRecord)iterator.next();
                walletEntry = new JSONObject();
                walletEntry.put("currency", wallet.currency);
                walletEntry.put("balance", wallet.balance);
            }

            inventory.put("wallets", walletArray);
            // commit writes synchronously and returns a success flag, which is not used.
            editor.putString("inventory", inventory.toString()).commit();
        } catch (Throwable throwable) {
            // Any Throwable, checked ones included, is rethrown without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rejects a null client, because onConnectionResult calls it directly.
     */
    public DelegatingListener(RemoteServiceClient delegate) {
        Objects.requireNonNull(delegate);
        this.delegate = delegate;
    }

    public DelegatingListener(Object delegate) {
        this.delegate = delegate;
    }

    /**
     * Code 6 creates the empty pool deque that recycle uses, 15 stores null, and 21 creates the
     * buffer that parseCues reuses. Every other value builds a composite message-info source.
     */
    public DelegatingListener(int i) {
        switch (i) {
            case 6:
                this.delegate = new ArrayDeque(0);
                break;
            case 15:
                this.delegate = null;
                break;
            case 21:
                this.delegate = new ParsableBytes();
                break;
            default:
                SchemaCache schemaCache = SchemaCache.INSTANCE;
                MessageInfoSource descriptorFactory;
                try {
                    // The descriptor factory is loaded by reflection. If the class is missing or
                    // the call fails, EMPTY is used in its place, so construction still succeeds.
                    Class<?> messageInfoFactoryClass = Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory");
                    Method getInstanceMethod = messageInfoFactoryClass.getDeclaredMethod("getInstance");
                    descriptorFactory = (MessageInfoSource) getInstanceMethod.invoke(null);
                } catch (Exception ex) {
                    descriptorFactory = EMPTY;
                }
                // The generated factory comes first, followed by the descriptor factory or EMPTY.
                MessageInfoSource[] messageInfoFactories = new MessageInfoSource[]{SimpleMessageInfoFactory.GENERATED, descriptorFactory};
                CompositeInfoSource compositeMessageInfoFactory = new CompositeInfoSource();
                compositeMessageInfoFactory.factories = messageInfoFactories;
                Charset charset = ProtoInternal.UTF_8;
                this.delegate = compositeMessageInfoFactory;
                break;
        }
    }

    /**
     * Leaves delegate null, so each delegate-based method fails until it is assigned.
     */
    public DelegatingListener() {
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable escape a method that does not declare it.
        // The declared RuntimeException result is never produced.
        throw (T) thrown;
    }


    /**
     * Fallback message-info source for the default constructor branch, used when the descriptor
     * factory cannot be loaded.
     */
    public static final SimpleMessageInfoFactory EMPTY = new SimpleMessageInfoFactory(1);

}
