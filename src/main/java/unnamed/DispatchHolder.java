/*
 * Holds up to three untyped slots (primary, secondary, tertiary) whose contents and meaning are
 * chosen by the constructor and recorded in the int kind; later methods cast those slots to
 * whatever that constructor stored there, so a method only works on holders built for its kind.
 * The account-request methods forward to tertiary for kind 4 and to primary otherwise, and the
 * non-kind-4 path re-runs purchase validation after successful results. Other method groups use
 * the slots for emoji sequence matching over a code-point trie, stream extractor sniffing,
 * rewindable image header reads, startup component creation with cycle detection, profile caching
 * and change broadcasts, and analytics records. Two static factories create shared instances
 * lazily under a lock.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.Trace;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;

import com.bumptech.glide.load.ImageHeaderParser;
import com.google.android.gms.ads.internal.client.zzcu;
import com.google.android.gms.ads.internal.client.zzcv;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.ralvalor.stems.R;
import com.ralvalor.stems.application.StemzApplication;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchHolder implements RequestSource, ContentInfo, ImageSource, InstanceProvider, GraphCallback {
    /**
     * Created lazily by getInstance with double-checked locking; volatile so another thread never
     * sees a partly built holder.
     */
    public static volatile DispatchHolder sharedInstance;
    public static volatile DispatchHolder spareInstance;
    /**
     * Not volatile: it is only read and written inside the synchronized block of getLiteSdkHolder.
     */
    public static DispatchHolder liteSdkInstance;
    /**
     * Lock object for getInstance only; getLiteSdkHolder locks on the class instead.
     */
    public static final Object instanceLock = new Object();
    /**
     * Backs the two thread assertions, which query it through a CheckReference.
     */
    public static final ThreadCheck threadChecker = new ThreadCheck();
    public static final SharedState sharedState = new SharedState();
    /**
     * Set exactly once by every constructor; the switch in each multi-kind method reads it to
     * decide which slot to cast and forward to.
     */
    public final int kind;
    /**
     * The three slots are typed Object, so a holder of the wrong kind surfaces as a
     * ClassCastException at the first cast, not at construction.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;
    /** The resumed activity, kept by LifecycleDispatcher kind 6 for sign-in. */
    public WeakReference activityRef;

    /**
     * Kind 13, used by putCommonFields; the getClass() calls serve only as null checks that throw
     * before any field is assigned.
     */
    public DispatchHolder(final AppManifest primary, final DataProcessor secondary, final TimeHelper tertiary) {
        this.kind = 13;
        secondary.getClass();
        tertiary.getClass();
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Kind 14, used for emoji matching; each code-point array in set becomes a string and is run
     * through matchEmojiSequence with at most one match and replaceAll true, so the glyph check is
     * skipped for these seeds.
     */
    public DispatchHolder(final EmojiMetadataRepo secondary, final GlyphSource primary, final GlyphChecker tertiary, final Set set) {
        this.kind = 14;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        // An empty set skips the seeding loop entirely; the holder is still usable for matching.
        if (!set.isEmpty()) {
            for (int[] codePoints : (Set<int[]>) set) {
                String sequence = new String(codePoints, 0, codePoints.length);
                SequenceCallback callback = new SequenceCallback(sequence, 2);
                matchEmojiSequence(sequence, 0, sequence.length(), 1, true, callback);
            }
        }
    }

    /**
     * Kind 20, used by the image header methods; the PayloadHolder built from source and the pool
     * supplies the stream that every later read rewinds before use.
     */
    public DispatchHolder(final SourceStream source, final ArrayList tertiary, final BufferPool secondary) {
        this.kind = 20;
        Objects.requireNonNull(secondary, "Argument must not be null");
        this.secondary = secondary;
        Objects.requireNonNull(tertiary, "Argument must not be null");
        this.tertiary = tertiary;
        this.primary = new PayloadHolder(source, secondary);
    }

    /**
     * Kind 7: secondary (the chosen extractor) and tertiary (the current input) stay null until
     * prepareExtractor runs, so getPosition returns -1 before then.
     */
    public DispatchHolder(final ExtractorFactory primary) {
        this.kind = 7;
        this.primary = primary;
    }

    public DispatchHolder(final int kind, final Object primary, final Object secondary, final Object tertiary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Only the kind is recorded; all three slots stay null until something assigns them.
     */
    public DispatchHolder(final int kind, final boolean marker) {
        this.kind = kind;
    }

    /**
     * Kind 0: the AtomicReference in tertiary starts empty and receives one adapter creator
     * through setAdapterCreator.
     */
    public DispatchHolder(final Context context, final zzcv liteSdkInfo) {
        this.kind = 0;
        this.tertiary = new AtomicReference<>();
        this.primary = context;
        this.secondary = liteSdkInfo;
    }

    /**
     * Kind 2: primary and secondary each get a separate SerialExecutor over the same first
     * service, while tertiary serializes work on the second service.
     */
    public DispatchHolder(final ExecutorService executorService, final ExecutorService tertiary) {
        this.kind = 2;
        executorService.getClass();
        tertiary.getClass();
        this.primary = new SerialExecutor(executorService);
        this.secondary = new SerialExecutor(executorService);
        ImageHeaders.clear(null);
        this.tertiary = new SerialExecutor(tertiary);
    }

    /**
     * Kind 1, the startup component initializer; storing the application context keeps this
     * possibly static holder from pinning an activity.
     */
    public DispatchHolder(final Context context) {
        this.kind = 1;
        this.primary = context.getApplicationContext();
        this.tertiary = new HashSet<>();
        this.secondary = new HashMap<>();
    }

    /**
     * Kind 3, used by setCurrentProfile: primary broadcasts profile changes and secondary's
     * payload is read as the preferences store; tertiary (current profile) starts as null.
     */
    public DispatchHolder(final LocalBroadcaster primary, final PayloadHolder secondary) {
        this.kind = 3;
        primary.getClass();
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 19, used by signInWithGoogle; primary is read there as the account hub and secondary is
     * the credential helper built here.
     */
    public DispatchHolder(final StemzApplication application, final LocalBroadcaster primary) {
        this.kind = 19;
        application.getClass();
        primary.getClass();
        this.primary = primary;
        this.secondary = new CredentialHelper(application);
        // The lifecycle callback receives this holder; without it activityRef stays null and every
        // sign-in attempt fails at once with a no-activity result.
        application.registerActivityLifecycleCallbacks(new LifecycleDispatcher(6, this));
    }

    /**
     * Kind 22, used by the send methods and buildRecord; all three arguments are null-checked
     * before assignment.
     */
    public DispatchHolder(final ScreenOperation operationContext, final AnalyticsListener listener, final TimeHelper tertiary) {
        this.kind = 22;
        operationContext.getClass();
        listener.getClass();
        tertiary.getClass();
        this.primary = operationContext;
        this.secondary = listener;
        this.tertiary = tertiary;
    }

    /**
     * Kind 27: only secondary is null-checked; tertiary starts as an empty map.
     */
    public DispatchHolder(final TrackedSet primary, final ItemTracker secondary) {
        this.kind = 27;
        secondary.getClass();
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = new HashMap<>();
    }

    /**
     * Kind 23, the account source that re-validates purchases: after each successful account
     * result the default branches call validatePurchases, which reads secondary as the billing
     * registry and tertiary as the ledger.
     */
    public DispatchHolder(final RequestSource primary, final BillingRegistry registry, final RefreshListener refreshListener) {
        this.kind = 23;
        primary.getClass();
        registry.getClass();
        refreshListener.getClass();
        this.primary = primary;
        this.secondary = registry;
        this.tertiary = refreshListener;
    }

    /**
     * Kind 4 fans out events: the wrapped source is given one internal listener here, and
     * listeners added to this holder go into its own list in primary, not to the source.
     */
    public DispatchHolder(final RequestSource tertiary) {
        this.kind = 4;
        tertiary.getClass();
        this.primary = new ArrayList<>();
        AccountListener listener = new AccountListener(2, this);
        this.secondary = listener;
        // Registering before assigning tertiary means the source can notify the internal listener
        // even while the field is still null.
        tertiary.addListener(listener);
        this.tertiary = tertiary;
    }

    /**
     * Kind 24: secondary is a copy-on-write list, so it can be iterated while other threads add or
     * remove entries.
     */
    public DispatchHolder(final Runnable primary) {
        this.kind = 24;
        this.secondary = new CopyOnWriteArrayList<>();
        this.tertiary = new HashMap<>();
        this.primary = primary;
    }

    public DispatchHolder(final String primary) {
        this.kind = 25;
        // Secondary and tertiary start as the same sentinel node, so with nothing appended
        // toString prints just the name followed by {}.
        this.tertiary = this.secondary = new ActionBinding();
        this.primary = primary;
    }

    /**
     * Kind 6: the callback is registered with the audio track at construction and runs through an
     * adapter over the handler stored in primary.
     */
    public DispatchHolder(final AudioTrackHolder tertiary) {
        this.kind = 6;
        this.tertiary = tertiary;
        // The handler is created first because the executor adapter used for registration needs
        // it.
        Handler handler = (Handler) (this.primary = MediaUtil.createHandler(null));
        StreamCallback callback = new StreamCallback(0, this);
        this.secondary = callback;
        tertiary.audioTrack.registerStreamEventCallback(new ExecutorAdapter(1, handler), callback);
    }

    /**
     * Kinds 15, 17 and 26 get their own slot setup; any other kind falls to the default, which
     * creates three TrackedSets used by isRouted, routeItem and hasPendingPurchases.
     */
    public DispatchHolder(final int kind) {
        this.kind = kind;
        switch (kind) {
            case 15:
                this.primary = new LinkedHashMap<>();
                this.secondary = new LinkedHashMap<>();
                this.tertiary = new LinkedHashMap<>();
                return;
            case 17:
                this.primary = new StateStore();
                return;
            case 26: {
                // Kind 26 requires AppContainer2.instance to exist already; the getClass() call
                // throws a NullPointerException if it does not.
                AppContainer2 container = AppContainer2.instance;
                container.getClass();
                Context context = (StemzApplication) container.application;
                this.primary = context;
                // A null connectivity service fails at the next null check rather than at first
                // use of the manager.
                Object systemService = context.getSystemService("connectivity");
                systemService.getClass();
                this.secondary = (ConnectivityManager) systemService;
                ThreadPool pool = new ThreadPool(this);
                this.tertiary = new ConnectivityObserver(pool, null, 2, null);
                return;
            }
            default:
                this.primary = new TrackedSet(7);
                this.secondary = new TrackedSet(7);
                this.tertiary = new TrackedSet(7);
                return;
        }
    }

    @Override
    public ResolveResult resolveRequest(final String s, final String str) throws Exception {
        int kind = this.kind;
        s.getClass();
        str.getClass();
        switch (kind) {
            case 4:
                return ((RequestSource) this.tertiary).resolveRequest(s, str);
            default: {
                ResolveResult result = ((RequestSource) this.primary).resolveRequest(s, str);
                if (result instanceof ResolveSuccess) {
                    this.validatePurchases();
                }
                return result;
            }
        }
    }

    @Override
    public void dispatchEvent(final AccountEvent event) {
        switch (this.kind) {
            case 4:
                ((RequestSource) this.tertiary).dispatchEvent(event);
                return;
            default:
                ((RequestSource) this.primary).dispatchEvent(event);
                return;
        }
    }

    @Override
    public ConnectionResult openConnection(final String s, final String str) {
        int kind = this.kind;
        s.getClass();
        str.getClass();
        switch (kind) {
            case 4:
                return ((RequestSource) this.tertiary).openConnection(s, str);
            default: {
                ConnectionResult result = ((RequestSource) this.primary).openConnection(s, str);
                if (result instanceof ConnectionOpened) {
                    this.validatePurchases();
                }
                return result;
            }
        }
    }

    @Override
    public void flush() {
        switch (this.kind) {
            case 4:
                ((RequestSource) this.tertiary).flush();
                return;
            default:
                ((RequestSource) this.primary).flush();
                this.validatePurchases();
                return;
        }
    }

    @Override
    public AccountState value() {
        switch (this.kind) {
            case 4:
                return ((RequestSource) this.tertiary).value();
            default:
                return ((RequestSource) this.primary).value();
        }
    }

    @Override
    public FileResult fetchWithCallback(final LoginProvider provider, final String s, final Function1 function1) throws Exception {
        int kind = this.kind;
        s.getClass();
        switch (kind) {
            case 4:
                return ((RequestSource) this.tertiary).fetchWithCallback(provider, s, function1);
            default: {
                FileResult result = ((RequestSource) this.primary).fetchWithCallback(provider, s, function1);
                if (result instanceof FileReady) {
                    this.validatePurchases();
                }
                return result;
            }
        }
    }

    @Override
    public RecordUpdate putRecord(final String s, final String str) throws JSONException {
        switch (this.kind) {
            case 4: {
                s.getClass();
                str.getClass();
                return ((RequestSource) this.tertiary).putRecord(s, str);
            }
            default: {
                s.getClass();
                str.getClass();
                return ((RequestSource) this.primary).putRecord(s, str);
            }
        }
    }

    @Override
    public SessionResult restoreSession() {
        switch (this.kind) {
            case 4:
                return ((RequestSource) this.tertiary).restoreSession();
            default: {
                SessionResult result = ((RequestSource) this.primary).restoreSession();
                if (result instanceof SessionRestored) {
                    this.validatePurchases();
                }
                return result;
            }
        }
    }

    @Override
    public FileResult fetchDefault(final Function1 function1) throws Exception {
        switch (this.kind) {
            case 4:
                return ((RequestSource) this.tertiary).fetchDefault(function1);
            default: {
                FileResult result = ((RequestSource) this.primary).fetchDefault(function1);
                if (result instanceof FileReady) {
                    this.validatePurchases();
                }
                return result;
            }
        }
    }

    @Override
    public ResetResult resetCredentials(final String s, final String str) throws Exception {
        switch (this.kind) {
            case 4: {
                s.getClass();
                str.getClass();
                return ((RequestSource) this.tertiary).resetCredentials(s, str);
            }
            default: {
                s.getClass();
                str.getClass();
                return ((RequestSource) this.primary).resetCredentials(s, str);
            }
        }
    }

    @Override
    public void addListener(final AccountListener listener) {
        switch (this.kind) {
            case 4: {
                listener.getClass();
                ArrayList listeners = (ArrayList) this.primary;
                if (!listeners.contains(listener)) {
                    listeners.add(listener);
                }
                return;
            }
            default: {
                listener.getClass();
                ((RequestSource) this.primary).addListener(listener);
                return;
            }
        }
    }

    @Override
    public void removeListener(final AccountListener listener) {
        switch (this.kind) {
            case 4: {
                listener.getClass();
                ((ArrayList) this.primary).remove(listener);
                return;
            }
            default: {
                listener.getClass();
                ((RequestSource) this.primary).removeListener(listener);
                return;
            }
        }
    }

    /**
     * True only when the item has an owner and sits in the first or second set; the third set is
     * not checked. Example: owner set, present only in the second set gives true; no owner gives
     * false whatever the sets hold.
     */
    public boolean isRouted(final QueueItem item) {
        int detached = item.owner == null ? 1 : 0;
        int queued = !((ItemSet) ((TrackedSet) this.primary).items).contains(item)
                && !((ItemSet) ((TrackedSet) this.secondary).items).contains(item) ? 0 : 1;
        return detached == 0 && queued != 0;
    }

    /**
     * Adds the item to one or two sets by operation ordinal: 0 goes to first and third, 1 to
     * second and third, 2 to third if owned or else first, 3 to third if owned or else second; any
     * other ordinal is reported as unexpected and the item is not stored.
     */
    public void routeItem(final QueueItem item, final ItemOperation operation) {
        TrackedSet first = (TrackedSet) this.primary;
        TrackedSet second = (TrackedSet) this.secondary;
        TrackedSet third = (TrackedSet) this.tertiary;
        int ordinal = operation.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        if (item.owner != null) {
                            third.add(item);
                            return;
                        }
                        second.add(item);
                        return;
                    }
                    BundleLogger.reportUnexpected();
                    return;
                }
                if (item.owner != null) {
                    third.add(item);
                    return;
                }
                first.add(item);
                return;
            }
            second.add(item);
            third.add(item);
            return;
        }
        first.add(item);
        third.add(item);
    }

    @Override
    public UrlHandler getHandler(final String s) throws Exception {
        switch (this.kind) {
            case 4: {
                s.getClass();
                return ((RequestSource) this.tertiary).getHandler(s);
            }
            default: {
                s.getClass();
                return ((RequestSource) this.primary).getHandler(s);
            }
        }
    }

    @Override
    public RecordEntry getRecord(final String s) throws JSONException {
        switch (this.kind) {
            case 4: {
                s.getClass();
                return ((RequestSource) this.tertiary).getRecord(s);
            }
            default: {
                s.getClass();
                return ((RequestSource) this.primary).getRecord(s);
            }
        }
    }

    /**
     * Kind 13: writes the shared report fields into jsonObject, replacing any keys already
     * present, with s stored as the attempt id.
     */
    public void putCommonFields(final String s, final JSONObject jsonObject) throws JSONException {
        final AppManifest appManifest = (AppManifest) this.primary;
        jsonObject.put("application_version", appManifest.getAppVersionName());
        jsonObject.put("ds_sdk_version", "7.08.00");
        jsonObject.put("installation_id", appManifest.getInstallationId());
        jsonObject.put("attempt_id", s);
        jsonObject.put("format_version", 1);
        ((TimeHelper) this.tertiary).getClass();
        jsonObject.put("local_time", System.currentTimeMillis());
    }

    /**
     * The encoder maps and fallback in the slots go into a new StreamEncoder per call; the payload
     * needs an encoder registered in primary for ReportPayload, or MissingEncoderException is
     * thrown before anything is written.
     */
    public void encode(final ReportPayload payload, final ByteArrayOutputStream stream) throws IOException {
        HashMap encoders;
        StreamEncoder encoder = new StreamEncoder(stream, encoders = (HashMap) this.primary, (HashMap) this.secondary, (FallbackEncoder) this.tertiary);
        ValueEncoder valueEncoder = (FallbackEncoder) encoders.get(ReportPayload.class);
        if (valueEncoder == null) {
            throw new MissingEncoderException("No encoder for " + String.valueOf(ReportPayload.class));
        }
        valueEncoder.encode(payload, encoder);
    }

    /**
     * Returns -1 until prepareExtractor has installed an input.
     */
    public long getPosition() {
        BufferedInput input = (BufferedInput) this.tertiary;
        if (input != null) {
            return input.position;
        }
        return -1L;
    }

    /**
     * Each call installs a fresh input at position, but the extractor is chosen only on the first
     * call and reused afterwards; with exactly one candidate it is taken without sniffing,
     * otherwise candidates are sniffed in order and the first to accept wins.
     */
    public void prepareExtractor(final DataReader reader, final Uri uri, final Map headers, final long position, final long streamLength, final OutputSink output) throws UnreadableStreamException {
        BufferedInput input = new BufferedInput(reader, position, streamLength);
        this.tertiary = input;
        // A second call returns here, so the existing extractor is not initialized again with the
        // new output.
        if ((StreamExtractor) this.secondary != null) {
            return;
        }
        StreamExtractor[] extractors = ((ExtractorFactory) this.primary).create(uri, headers);
        ListBuilder names = ListUtil.builderWithCapacity(extractors.length);
        int count = extractors.length;
        boolean expected = true;
        if (count != 1) {
            int total = extractors.length;
            int i = 0;
            while (true) {
                if (i < total) {
                    StreamExtractor extractor = extractors[i];
                    found: {
                        boolean consistent;
                        passed: {
                            failed: {
                                try {
                                    // Peeked bytes are discarded after every attempt by resetting
                                    // peekOffset, so each sniff starts from the same position.
                                    if (extractor.sniff(input)) {
                                        this.secondary = extractor;
                                        break found;
                                    }
                                    // The delegate of every extractor that declines is collected
                                    // for the exception thrown when none accepts.
                                    names.add(extractor.delegate());
                                } catch (EOFException e) {
                                    // Running out of data counts as a rejection, but a rejection
                                    // that advanced the read position fails the state check.
                                    if ((StreamExtractor) this.secondary == null && input.position != position) {
                                        break failed;
                                    }
                                    break passed;
                                } catch (Throwable e) {
                                    // Any other failure still gets the position check and a peek
                                    // reset before it is rethrown to the caller.
                                    StateChecks.check((StreamExtractor) this.secondary == null && input.position != position ? false : expected);
                                    input.peekOffset = 0;
                                    throw e;
                                }
                                // a rejecting extractor must not have consumed input
                                if ((StreamExtractor) this.secondary != null || input.position == position) {
                                    break passed;
                                }
                            }
                            consistent = false;
                            StateChecks.check(consistent);
                            input.peekOffset = 0;
                            i++;
                            continue;
                        }
                        consistent = true;
                        StateChecks.check(consistent);
                        input.peekOffset = 0;
                        i++;
                        continue;
                    }
                    // The winning extractor's peeked bytes are dropped too, so init starts reading
                    // at the original position.
                    input.peekOffset = 0;
                }
                // Reached either by a match or after every candidate declined; only the second
                // case falls through to the error.
                if ((StreamExtractor) this.secondary != null) {
                    break;
                }
                // The message lists the labels of all candidates, while the exception also carries
                // the delegates gathered from each rejection.
                TextJoiner joiner = new TextJoiner(", ", 2);
                Iterator iterator = Sequences.map(ListUtil.of(extractors), new ExtractorLabel(0)).iterator();
                StringBuilder builder = new StringBuilder();
                joiner.appendTo(builder, iterator);
                String message = "None of the available extractors (" + builder.toString() + ") could read the stream.";
                uri.getClass();
                FrozenList tried = names.build();
                throw new UnreadableStreamException(message, tried);
            }
        } else {
            this.secondary = extractors[0];
        }
        ((StreamExtractor) this.secondary).init(output);
    }

    /**
     * The low two bits of flags cache the glyph answer: 0 means not yet checked, 2 means the font
     * has a glyph, 1 means it lacks one, and bit 4 is preserved. Example: flags 4 and a glyph
     * found gives 6, and (6 & 3) == 2 returns true without checking again on later calls.
     */
    public boolean hasGlyphForRange(final CharSequence s, int start, final int end, final GlyphData data) {
        if ((data.flags & 3) == 0) {
            GlyphChecker checker = (GlyphChecker) this.tertiary;
            FlatTable table = data.table();
            int offset = table.offsetOf(8);
            if (offset != 0) {
                ((ByteBuffer) table.buffer).getShort(offset + table.position);
            }
            checker.getClass();
            // A per-thread StringBuilder avoids a new allocation per call and keeps concurrent
            // callers from sharing one buffer.
            ThreadLocal builders = GlyphChecker.builderCache;
            if (builders.get() == null) {
                builders.set(new StringBuilder());
            }
            StringBuilder sb = (StringBuilder) builders.get();
            sb.setLength(0);
            for (; start < end; start++) {
                sb.append(s.charAt(start));
            }
            // Paint.hasGlyph judges the copied range as a whole, so a multi-code-point sequence
            // counts only if it renders as one glyph.
            boolean hasGlyph = checker.paint.hasGlyph(sb.toString());
            int kept = data.flags & 4;
            data.flags = hasGlyph ? kept | 2 : kept | 1;
        }
        return (data.flags & 3) == 2;
    }

    /**
     * Walks the code-point trie rooted in secondary's metadata, reporting each complete sequence
     * in [sequenceStart, start) to callback until end, maxMatches or a false return from the
     * callback, and then returns the callback's result. Example: if A then B leads to a node with
     * metadata and a space follows, A starts the walk, B advances it, and the space reports the
     * range covering A and B.
     */
    public Object matchEmojiSequence(final CharSequence s, int start, final int end, final int maxMatches, final boolean replaceAll, final MatchCallback callback) {
        // A new mapper per call keeps walk state local, so concurrent calls on one holder do not
        // interfere.
        RecordingStatusMapper mapper = new RecordingStatusMapper((MetadataNode) ((EmojiMetadataRepo) this.secondary).root);
        int codePoint = Character.codePointAt(s, start);
        int matches = 0;
        boolean keepGoing = true;
        scan: while (true) {
            // Each pass of the outer scan starts a candidate sequence at the current position.
            int sequenceStart = start;
            while (start < end && matches < maxMatches && keepGoing) {
                SparseArray children = ((MetadataNode) mapper.currentNode).children;
                MetadataNode next;
                if (children == null) {
                    next = null;
                } else {
                    next = (MetadataNode) children.get(codePoint);
                }
                // 1: no match, 2: keep walking, 3: sequence complete
                int action;
                // Not walking yet: a code point with a child node starts a walk with one matched
                // code point, anything else is no match.
                if (mapper.state != 2) {
                    if (next == null) {
                        mapper.reset();
                        action = 1;
                    } else {
                        mapper.state = 2;
                        mapper.currentNode = next;
                        mapper.matchedCount = 1;
                        action = 2;
                    }
                } else if (next != null) {
                    // Already walking and the code point continues the trie, so it is consumed and
                    // counted.
                    mapper.currentNode = next;
                    mapper.matchedCount++;
                    action = 2;
                } else if (codePoint == 65038) {
                    // text presentation selector
                    mapper.reset();
                    action = 1;
                } else if (codePoint != 65039) {
                    MetadataNode current = (MetadataNode) mapper.currentNode;
                    if (current.metadata != null) {
                        // A single code point only counts as a match when the mapper reports emoji
                        // style; longer sequences count whenever the node carries metadata.
                        if (mapper.matchedCount == 1) {
                            if (!mapper.isEmojiStyle()) {
                                mapper.reset();
                                action = 1;
                            } else {
                                mapper.flushNode = (MetadataNode) mapper.currentNode;
                                mapper.reset();
                                action = 3;
                            }
                        } else {
                            mapper.flushNode = current;
                            mapper.reset();
                            action = 3;
                        }
                    } else {
                        mapper.reset();
                        action = 1;
                    }
                } else {
                    // The current node is kept, so the walk continues past this code point without
                    // counting it as matched.
                    action = 2;
                }
                mapper.lastCodePoint = codePoint;
                if (action != 1) {
                    if (action != 2) {
                        if (action != 3) {
                            continue;
                        }
                        // Without replaceAll, a sequence the font already renders as one glyph is
                        // skipped and scanning resumes at the code point that ended it.
                        if (!replaceAll && this.hasGlyphForRange(s, sequenceStart, start, ((MetadataNode) mapper.flushNode).metadata)) {
                            continue scan;
                        }
                        // The ending code point is not consumed, so the next scan re-reads it as
                        // the possible start of a new sequence.
                        keepGoing = callback.onMatch(s, sequenceStart, start, ((MetadataNode) mapper.flushNode).metadata);
                        matches++;
                        continue scan;
                    }
                    // Surrogate pairs advance by two chars, so start always lands on a code point
                    // boundary.
                    start = Character.charCount(codePoint) + start;
                    if (start < end) {
                        codePoint = Character.codePointAt(s, start);
                    }
                    continue;
                }
                // On no match the scan restarts one code point after where the failed candidate
                // began, not after the failed code point, so overlapping candidates are still
                // tried.
                start = Character.charCount(Character.codePointAt(s, sequenceStart)) + sequenceStart;
                if (start < end) {
                    codePoint = Character.codePointAt(s, start);
                }
                continue scan;
            }
            // When the input or limit ends during a walk, the pending node is reported under the
            // same rules as a mid-text completion; the callback's return value is not needed here.
            if (mapper.state == 2 && ((MetadataNode) mapper.currentNode).metadata != null
                    && (mapper.matchedCount > 1 || mapper.isEmojiStyle()) && matches < maxMatches && keepGoing
                    && (replaceAll || !this.hasGlyphForRange(s, sequenceStart, start, ((MetadataNode) mapper.currentNode).metadata))) {
                callback.onMatch(s, sequenceStart, start, ((MetadataNode) mapper.currentNode).metadata);
            }
            return callback.result();
        }
    }

    @Override
    public void noop() {}

    @Override
    public Uri getUri2() {
        return (Uri) this.tertiary;
    }

    /**
     * Kind 20: the stream is rewound first, so type, orientation and decoding each read from the
     * start regardless of call order.
     */
    @Override
    public ImageHeaderParser.ImageType getImageType() {
        final List list = (List) this.tertiary;
        final RecyclableStream stream = (RecyclableStream) ((PayloadHolder) this.primary).payload;
        stream.reset();
        return ImageHeaders.typeOf(list, stream, (BufferPool) this.secondary);
    }

    /**
     * Kind 25 prints the name followed by each appended value, separated by commas and in
     * insertion order; null values print as null. Example: name Foo with values 1 and 2 gives
     * Foo{1, 2}. Other kinds use Object.toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 25: {
                final StringBuilder sb = new StringBuilder(32);
                sb.append((String) this.primary);
                sb.append('{');
                ActionBinding node = (ActionBinding) ((ActionBinding) this.secondary).next;
                String separator = "";
                while (node != null) {
                    FieldValue value = (FieldValue) node.value;
                    sb.append(separator);
                    if (value != null && FieldValue.class.isArray()) {
                        final String deepToString = Arrays.deepToString(new Object[] { value });
                        sb.append(deepToString, 1, deepToString.length() - 1);
                    } else {
                        sb.append(value);
                    }
                    node = (ActionBinding) node.next;
                    separator = ", ";
                }
                return sb.append('}').toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * The Context of the first caller to win the lock fixes the instance; contexts passed on later
     * calls are ignored.
     */
    public static DispatchHolder getInstance(final Context context) {
        if (DispatchHolder.sharedInstance == null) {
            Object lock;
            lock = DispatchHolder.instanceLock;
            synchronized (lock) {
                if (DispatchHolder.sharedInstance == null) {
                    DispatchHolder.sharedInstance = new DispatchHolder(context);
                }
            }
        }
        return DispatchHolder.sharedInstance;
    }

    /**
     * Logs instead of throwing, so a failed purchase sync never fails the sign-in result that
     * triggered it.
     */
    public static void logSyncError(final String str) {
        String message = "Cannot sync existing purchases with ledger after sign-in/up operation. ".concat(str);
        AppLogger.shared.error("LedgerAwareAccountManager", message);
    }

    /**
     * The holder is cached even when the lookup fails, so later calls never retry; the reflective
     * load runs only when the flag value is positive and within the upper bound checked below.
     */
    public static DispatchHolder getLiteSdkHolder(final Context context) {
        DispatchHolder holder;
        synchronized (DispatchHolder.class) {
            holder = DispatchHolder.liteSdkInstance;
            if (holder == null) {
                final Context applicationContext = context.getApplicationContext();
                long longValue = (Long) AdsFlags.liteSdkVersionFlag.read();
                zzcv liteSdkInfo = null;
                lookup: {
                    if (longValue > 0L && longValue <= 262180000L) {
                        Exception failure;
                        try {
                            // Any reflection or cast failure is logged and leaves liteSdkInfo
                            // null, which makes setAdapterCreator use its fallback.
                            liteSdkInfo = zzcu.asInterface((IBinder) applicationContext.getClassLoader()
                                    .loadClass("com.google.android.gms.ads.internal.client.LiteSdkInfo")
                                    .getConstructor(Context.class).newInstance(applicationContext));
                            break lookup;
                        } catch (ClassCastException ex) {
                            failure = ex;
                        } catch (ClassNotFoundException ex) {
                            failure = ex;
                        } catch (NoSuchMethodException ex) {
                            failure = ex;
                        } catch (IllegalAccessException ex) {
                            failure = ex;
                        } catch (InstantiationException ex) {
                            failure = ex;
                        } catch (InvocationTargetException ex) {
                            failure = ex;
                        }
                        int ignored = zze.zza;
                        zzo.zzg("Failed to retrieve lite SDK info.", failure);
                    }
                }
                return DispatchHolder.liteSdkInstance = new DispatchHolder(applicationContext, liteSdkInfo);
            }
        }
        return holder;
    }

    /**
     * Does not throw: on the wrong thread it only logs at DEBUG level, and only when that level is
     * loggable for the tag.
     */
    public static final void assertBackgroundThread() {
        if (!(Boolean) new CheckReference(0, DispatchHolder.threadChecker, ThreadCheck.class, "isBackgroundThread", "isBackgroundThread()Z", 0, 2).invoke()) {
            String message = "Must be called on a background thread, was called on " + Thread.currentThread().getName() + ".";
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
        }
    }

    /**
     * Same logging-only check as assertBackgroundThread, against blocking threads instead.
     */
    public static final void assertBlockingThread() {
        if (!(Boolean) new CheckReference(0, DispatchHolder.threadChecker, ThreadCheck.class, "isBlockingThread", "isBlockingThread()Z", 0, 3).invoke()) {
            String message = "Must be called on a blocking thread, was called on " + Thread.currentThread().getName() + ".";
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
        }
    }

    /**
     * Deletes a whole AtomicSpan when the cursor is collapsed, no modifier keys are held, and the
     * cursor is strictly inside the span, or at its start when b is true or at its end when b is
     * false. Example: span [3,7), cursor 7, b false deletes chars 3 to 7 and returns true so the
     * key counts as handled.
     */
    public static boolean deleteSpanOnKey(final Editable s, final KeyEvent keyEvent, final boolean b) {
        if (KeyEvent.metaStateHasNoModifiers(keyEvent.getMetaState())) {
            final int selectionStart = Selection.getSelectionStart(s);
            final int selectionEnd = Selection.getSelectionEnd(s);
            // A value of -1 from Selection means there is no selection, so the method falls
            // through and returns false.
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                final AtomicSpan[] array = s.getSpans(selectionStart, selectionEnd, AtomicSpan.class);
                if (array != null && array.length > 0) {
                    // Only the first qualifying span is deleted; returning at once avoids using
                    // span offsets made stale by the deletion.
                    for (AtomicSpan span : array) {
                        final int spanStart = s.getSpanStart(span);
                        final int spanEnd = s.getSpanEnd(span);
                        if ((b && spanStart == selectionStart) || (!b && spanEnd == selectionStart)
                                || (selectionStart > spanStart && selectionStart < spanEnd)) {
                            s.delete(spanStart, spanEnd);
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * True when any of the three tracked sets holds an item.
     */
    public boolean hasPendingPurchases() {
        return !(((ItemSet) ((TrackedSet) this.primary).items).isEmpty()
                && ((ItemSet) ((TrackedSet) this.tertiary).items).isEmpty()
                && ((ItemSet) ((TrackedSet) this.secondary).items).isEmpty());
    }

    /**
     * Kind 19: reports the start event, then blocks the calling thread on the latch until
     * tokenCallback counts it down, reads the token from box, and on success exchanges it through
     * fetchWithCallback with the GOOGLE provider.
     */
    public FileResult signInWithGoogle(final Function1 function1) throws Exception {
        CredentialType[] types = CredentialType.$VALUES;
        CredentialHelper helper = (CredentialHelper) this.secondary;
        AccountHub hub = (AccountHub) this.primary;
        RequestSource accounts = hub.accounts();
        String attemptId = IdGenerator.newId();
        LoginProvider provider;
        SignInStarted started = new SignInStarted(attemptId, provider = LoginProvider.GOOGLE);
        hub.accounts().dispatchEvent(started);
        Reference activityRef = this.activityRef;
        // The activity is held only weakly, so a destroyed activity reads as null and ends the
        // attempt with a failure event and result.
        Activity activity = activityRef != null ? (Activity) activityRef.get() : null;
        if (activity == null) {
            accounts.dispatchEvent(new SignInFailed(attemptId, provider, "No activity when calling `signIn`"));
            return new FileFailure(FailureReason.Unknown, "No activity when calling `signIn`");
        }
        // A new single-thread executor per call runs the credential callback and is shut down once
        // the latch opens.
        ExecutorService service = Executors.newSingleThreadExecutor();
        CountDownLatch latch = new CountDownLatch(1);
        ResultBox box = new ResultBox(0);
        IdTokenOption option = new IdTokenOption();
        ArrayList options = new ArrayList<>();
        options.add(option);
        TokenRequest request = new TokenRequest(CollectionsKt.toList(options));
        service.getClass();
        DispatchCallback tokenCallback = new DispatchCallback(18, box, this, latch);
        helper.getClass();
        CredentialProviderBridge bridge = CredentialProviderFactory.findProvider(new CredentialProviderFactory(activity), request);
        if (bridge == null) {
            // With no provider the callback's error path runs synchronously, so the latch should
            // already be open when await is reached.
            tokenCallback.onError(new NoProviderException("getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added",
                    3));
        } else {
            bridge.onGetCredential(activity, request, null, service, tokenCallback);
        }
        latch.await();
        service.shutdown();
        String token = (String) box.value;
        // A missing token is reported as invalid, both as an event and as the returned failure.
        if (token == null) {
            accounts.dispatchEvent(new SignInFailed(attemptId, provider, "Invalid Google token"));
            return new FileFailure(FailureReason.InvalidToken, "Invalid Google token");
        }
        accounts.dispatchEvent(new SignInSucceeded(attemptId, provider));
        return accounts.fetchWithCallback(provider, token, function1);
    }

    /**
     * Kind 23: sends the current purchases to the ledger once billing is ready; before that, or
     * while the ledger is not initialized, it only logs, and it never throws to its caller.
     */
    public void validatePurchases() {
        final RefreshListener ledger = (RefreshListener) this.tertiary;
        final BillingRegistry registry = (BillingRegistry) this.secondary;
        final BillingStatus status = registry.billing().status();
        status.getClass();
        if (!status.equals(BillingUninitialized.INSTANCE) && !status.equals(BillingConnecting.INSTANCE)) {
            if (status instanceof BillingReady) {
                List all = registry.purchases().getAll();
                // With no purchases the ledger is told to sync an empty state rather than validate
                // an empty list.
                if (all.isEmpty()) {
                    if ((LedgerState) ledger.state != LedgerState.INITIALIZED) {
                        logSyncError("Ledger manager not initialized yet (1).");
                        return;
                    }
                    ledger.syncEmpty();
                    return;
                }
                ProductCatalog catalog = registry.catalog();
                ArrayList products = new ArrayList<>(CollectionUtils.sizeOrDefault(all, 10));
                Iterator iterator = all.iterator();
                while (iterator.hasNext()) {
                    products.add(((PurchaseRecord) iterator.next()).product);
                }
                // Products are prefetched so that the typeOf calls below can tell subscriptions
                // from one-time products.
                catalog.prefetch(products);
                // The purchase list is read a second time here rather than reusing the earlier
                // list.
                Iterable all2 = registry.purchases().getAll();
                ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(all2, 10));
                for (PurchaseRecord record : (Iterable<PurchaseRecord>) all2) {
                    ProductRef product = record.product;
                    ItemKind itemKind = registry.catalog().typeOf(product) instanceof SubscriptionType ? ItemKind.Subscription : ItemKind.Product;
                    list.add(new LedgerItem(product.id, record.token, itemKind));
                }
                if ((LedgerState) ledger.state != LedgerState.INITIALIZED) {
                    logSyncError("Ledger manager not initialized yet (2).");
                    return;
                }
                try {
                    ledger.validate(list);
                    return;
                } catch (LedgerSyncException ex) {
                    logSyncError("ValidatePurchasesSynchronousException: " + ex.getMessage());
                    return;
                }
            }
            // Any ready status other than BillingReady is reported as unexpected and nothing is
            // sent.
            BundleLogger.reportUnexpected();
            return;
        }
        logSyncError("Billing manager not initialized yet.");
    }

    /** Kind 22: the analytics that the operations go to. */
    public ScreenState getAnalytics() {
        return (ScreenState) this.secondary;
    }

    /** Kind 22: the placement run that the operations belong to. */
    public ScreenOperation getOperation() {
        return (ScreenOperation) this.primary;
    }

    /**
     * The send methods share one shape: build a record from the operation and details, then pass
     * it with the operation's placement info to the matching listener callback.
     */
    public void sendOrderedBroadcast(final EventDetails details, final AuthProvider authProvider) {
        final ScreenOperation operation = (ScreenOperation) this.primary;
        FlowOperationInfo info = this.buildRecord(operation, details);
        ((AnalyticsListener) this.secondary).onOrderedBroadcast(operation.placementInfo, info, authProvider);
    }

    public void sendBroadcastEvent(final EventDetails details, final AuthProvider authProvider) {
        final ScreenOperation operation = (ScreenOperation) this.primary;
        FlowOperationInfo info = this.buildRecord(operation, details);
        ((AnalyticsListener) this.secondary).onBroadcastEvent(operation.placementInfo, info, authProvider);
    }

    public void sendNotification(final EventDetails details, final AuthProvider authProvider) {
        final ScreenOperation operation = (ScreenOperation) this.primary;
        FlowOperationInfo info = this.buildRecord(operation, details);
        ((AnalyticsListener) this.secondary).onNotification(operation.placementInfo, info, authProvider);
    }

    public void sendUpdate(final EventDetails details, final AuthProvider authProvider) {
        final ScreenOperation operation = (ScreenOperation) this.primary;
        FlowOperationInfo info = this.buildRecord(operation, details);
        ((AnalyticsListener) this.secondary).onUpdate(operation.placementInfo, info, authProvider);
    }

    public void sendSync(final EventDetails details, final AuthProvider authProvider) {
        final ScreenOperation operation = (ScreenOperation) this.primary;
        FlowOperationInfo info = this.buildRecord(operation, details);
        ((AnalyticsListener) this.secondary).onSync(operation.placementInfo, info, authProvider);
    }

    public void sendRefresh(final EventDetails details, final AuthProvider authProvider) {
        final ScreenOperation operation = (ScreenOperation) this.primary;
        FlowOperationInfo info = this.buildRecord(operation, details);
        ((AnalyticsListener) this.secondary).onRefresh(operation.placementInfo, info, authProvider);
    }

    /**
     * Elapsed time is the system clock minus the operation's start. Example: a start of 1000 and a
     * clock of 1250 give 250 ms; the time helper is only null-checked.
     */
    public FlowOperationInfo buildRecord(final ScreenOperation operation, final EventDetails details) {
        final String name = operation.sourceId;
        final String category = operation.sourceType;
        ((TimeHelper) this.tertiary).getClass();
        long elapsed = System.currentTimeMillis() - operation.startTime;
        String source = operation.sourceName;
        String title = (String) details.title;
        int code = details.code;
        UserRole before = details.before;
        String label = (String) details.label;
        String detail = (String) details.detail;
        String extra = (String) details.extra;
        UserRole after = details.after;
        return new FlowOperationInfo(name, category, source, elapsed, title, code, before, label, detail, extra, after);
    }

    /**
     * Kind 3: swaps in the new profile, optionally persists it, and broadcasts a change carrying
     * both old and new profiles only when they differ by equals.
     */
    public void setCurrentProfile(final UserProfile profile, final boolean b) {
        final UserProfile previous = (UserProfile) this.tertiary;
        this.tertiary = profile;
        if (b) {
            // With b true a non-null profile is written as JSON under the cached-profile key,
            // while null removes that key; apply() writes asynchronously.
            final SharedPreferences sharedPreferences = (SharedPreferences) ((PayloadHolder) this.secondary).payload;
            if (profile != null) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("id", profile.id);
                    jsonObject.put("first_name", profile.firstName);
                    jsonObject.put("middle_name", profile.middleName);
                    jsonObject.put("last_name", profile.lastName);
                    jsonObject.put("name", profile.name);
                    final Uri linkUri = profile.linkUri;
                    if (linkUri != null) {
                        jsonObject.put("link_uri", linkUri.toString());
                    }
                    final Uri pictureUri = profile.pictureUri;
                    if (pictureUri != null) {
                        jsonObject.put("picture_uri", pictureUri.toString());
                    }
                } catch (JSONException ex) {
                    // A serialization failure skips the write, leaving any previously cached
                    // profile in place.
                    jsonObject = null;
                }
                if (jsonObject != null) {
                    sharedPreferences.edit().putString("com.facebook.ProfileManager.CachedProfile", jsonObject.toString()).apply();
                }
            } else {
                sharedPreferences.edit().remove("com.facebook.ProfileManager.CachedProfile").apply();
            }
        }
        // Two nulls count as unchanged, so no broadcast is sent for them.
        if (previous == null ? profile != null : !previous.equals(profile)) {
            final Intent intent = new Intent("com.facebook.sdk.ACTION_CURRENT_PROFILE_CHANGED");
            intent.putExtra("com.facebook.sdk.EXTRA_OLD_PROFILE", previous);
            intent.putExtra("com.facebook.sdk.EXTRA_NEW_PROFILE", profile);
            ((LocalBroadcaster) this.primary).broadcast(intent);
        }
    }

    /**
     * Kind 1: every bundle key whose value equals the startup marker string is loaded as a class,
     * and those implementing StartupComponent are created through createComponent; a null bundle
     * does nothing.
     */
    public void initComponents(final Bundle bundle) {
        final HashSet discovered = (HashSet) this.tertiary;
        final String string = ((Context) this.primary).getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                // One set shared by all top-level components gives cycle detection along each
                // dependency chain.
                final HashSet initializing = new HashSet<>();
                for (String key : bundle.keySet()) {
                    if (string.equals(bundle.getString(key, null))) {
                        Class<StartupComponent> componentType = StartupComponent.class;
                        Class candidate = Class.forName(key);
                        if (componentType.isAssignableFrom(candidate)) {
                            // Discovered classes accumulate across calls, but createComponent
                            // returns cached instances, so repeats do not create them again.
                            discovered.add(candidate);
                        }
                    }
                }
                for (Class component : (HashSet<Class>) discovered) {
                    this.createComponent(component, initializing);
                }
            } catch (final ClassNotFoundException ex) {
                throw new ComponentInitException(6, ex);
            }
        }
    }

    /**
     * Memoized, depth-first creation: set holds the classes currently being built on this path,
     * and meeting one again means a cycle. Example: A needs B and B needs A; creating A, then B,
     * then A again finds A in set and throws, and each enclosing level wraps the failure in a
     * ComponentInitException.
     */
    public Object createComponent(final Class clazz, final HashSet set) {
        final HashMap created = (HashMap) this.secondary;
        final boolean tracing = TraceLogger.isEnabled();
        Object instance;
        try {
            if (tracing) {
                TraceLogger.beginSection(clazz.getSimpleName());
            }
            if (set.contains(clazz)) {
                String message = "Cannot initialize " + clazz.getName() + ". Cycle detected.";
                throw new IllegalStateException(message);
            }
            // A cached instance is returned without recreating it or its dependencies.
            if (!created.containsKey(clazz)) {
                set.add(clazz);
                try {
                    final StartupComponent component = (StartupComponent) clazz.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                    final List dependencies = component.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class dependency : (List<Class>) dependencies) {
                            if (!created.containsKey(dependency)) {
                                this.createComponent(dependency, set);
                            }
                        }
                    }
                    // Dependencies exist before create runs; the class leaves the path set and is
                    // cached only after create succeeds.
                    instance = component.create((Context) this.primary);
                    set.remove(clazz);
                    created.put(clazz, instance);
                } catch (final Throwable t) {
                    throw new ComponentInitException(6, t);
                }
            } else {
                instance = created.get(clazz);
            }
        } finally {
            Trace.endSection();
        }
        return instance;
    }

    /**
     * Kind 20: the stream is marked with a 5242880-byte read limit, each parser reads from the
     * start and the stream is reset after it even if it throws; the first match returns true and
     * an empty parser list returns false.
     */
    @Override
    public boolean hasMatchingFormat() throws ReaderException {
        final List list = (List) this.tertiary;
        final RecyclableStream stream = (RecyclableStream) ((PayloadHolder) this.primary).payload;
        stream.reset();
        final BufferPool pool = (BufferPool) this.secondary;
        stream.mark(5242880);
        final int size = list.size();
        for (int i = 0; i < size; ++i) {
            final HeaderParser parser = (HeaderParser) list.get(i);
            boolean matched;
            try {
                matched = parser.matches(stream, pool);
            } finally {
                stream.reset();
            }
            if (matched) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rewinds, then has the header parsers read the orientation value from the stream.
     */
    @Override
    public int readFromStream() {
        final List list = (List) this.tertiary;
        final RecyclableStream stream = (RecyclableStream) ((PayloadHolder) this.primary).payload;
        stream.reset();
        return ImageHeaders.orientationOf(list, stream, (BufferPool) this.secondary);
    }

    /**
     * The stream is rewound first, and this holder is passed along to the decode call.
     */
    @Override
    public Bitmap decodeBitmap(final BitmapFactory.Options options) {
        final RecyclableStream stream = (RecyclableStream) ((PayloadHolder) this.primary).payload;
        stream.reset();
        return AppLogger.decodeStream(stream, options, this);
    }

    /**
     * Raises the mark limit to the current buffer length while holding the stream's lock, so
     * concurrent readers see a consistent value.
     */
    @Override
    public void rewindStream() {
        final RecyclableStream stream = (RecyclableStream) ((PayloadHolder) this.primary).payload;
        synchronized (stream) {
            stream.markLimit = stream.buffer.length;
        }
    }

    /**
     * Kind 0: stores an adapter creator only if none is set yet; the loop exits once any value is
     * present, so later calls never replace it. With the flag on, the lite SDK's creator is
     * preferred, and a null info, remote failure or null answer falls back to fallback.
     */
    public void setAdapterCreator(final AdapterFactory fallback) {
        final AtomicReference atomicReference = (AtomicReference) this.tertiary;
        if ((Boolean) AdsFlags.adapterCreatorFlag.read()) {
            zzcv liteSdkInfo = (zzcv) this.secondary;
            AdapterFactory adapterCreator;
            if (liteSdkInfo != null) {
                try {
                    adapterCreator = liteSdkInfo.getAdapterCreator();
                } catch (final RemoteException ex) {
                    adapterCreator = null;
                }
            } else {
                adapterCreator = null;
            }
            if (adapterCreator == null) {
                adapterCreator = fallback;
            }
            while (!atomicReference.compareAndSet(null, adapterCreator) && atomicReference.get() == null) {}
        } else {
            while (!atomicReference.compareAndSet(null, fallback) && atomicReference.get() == null) {}
        }
    }

    @Override
    public Uri getUri() {
        return (Uri) this.primary;
    }

    /**
     * Completes the pending request with a failure whose message is "Caught exception" or, when
     * the error has a message, "Caught exception: " followed by it.
     */
    @Override
    public void reportError(final SdkException error) {
        final AuthHandler handler = (NativeAuthHandler) this.secondary;
        final AuthClient client = handler.client();
        final AuthRequest request = handler.client().pendingRequest;
        String message;
        if (error != null) {
            message = error.getMessage();
        } else {
            message = null;
        }
        final ArrayList list = new ArrayList<>();
        list.add("Caught exception");
        if (message != null) {
            list.add(message);
        }
        String joined = TextUtils.join(": ", list);
        client.complete(new AuthOutcome(request, 3, null, null, joined, null));
    }

    /**
     * Copies the JSON id into the bundle as the user id, or null when jsonObject is null, before
     * handing both on; a missing id makes getString throw, which completes the request with the
     * same failure message format as reportError.
     */
    @Override
    public void handleResult(final JSONObject jsonObject) {
        final Bundle bundle = (Bundle) this.primary;
        final NativeAuthHandler handler = (NativeAuthHandler) this.secondary;
        try {
            bundle.putString("com.facebook.platform.extra.USER_ID", (jsonObject != null) ? jsonObject.getString("id") : null);
            handler.onUserIdReady((AuthRequest) this.tertiary, bundle);
            return;
        } catch (final JSONException ex) {
            final AuthClient client = handler.client();
            final AuthRequest request = handler.client().pendingRequest;
            final String message = ex.getMessage();
            final ArrayList list = new ArrayList<>();
            list.add("Caught exception");
            if (message != null) {
                list.add(message);
            }
            String joined = TextUtils.join(": ", list);
            client.complete(new AuthOutcome(request, 3, null, null, joined, null));
            return;
        }
    }

    @Override
    public ClipDescription getDescription() {
        return (ClipDescription) this.secondary;
    }

    /**
     * Resolves all three providers on every call and builds a new DispatchCallback each time;
     * nothing is cached.
     */
    @Override
    public Object get() {
        Context context = (Context) ((ValueProvider) this.primary).get();
        StorageConfig config = (StorageConfig) ((ValueProvider) this.secondary).get();
        ClockSource clock = (ClockSource) ((LazyProvider) this.tertiary).get();
        return new DispatchCallback(21, context, config, clock);
    }

    @Override
    public Object getNothing() {
        return null;
    }
}
