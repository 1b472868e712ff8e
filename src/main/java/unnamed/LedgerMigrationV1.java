/*
 * Bundles many unrelated helpers into one class: each constructor fixes kind and fills the untyped
 * slots primary and secondary, and each method casts those slots to the types one constructor
 * stored, so a method works only on an instance built by its matching constructor and otherwise
 * throws ClassCastException. One chain downloads stems: execute checks the network, fetchSong
 * parses six stem URLs, resolveFormat picks one per stem, downloadStem fetches it and saveStream
 * writes it. saveToken stores a JSON token that readToken parses back, then wakes waiters through
 * updateCachedToken. writeInstallationEntry and readInstallationEntry share the file that
 * getDataFile resolves.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Xml;
import android.view.ActionMode;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralvalor.stems.action_job.ActionJobException;
import com.ralvalor.stems.application.StemzApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.lang.ref.SoftReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.channels.FileChannel;
import java.nio.channels.spi.AbstractInterruptibleChannel;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * The interface methods below each cast primary or secondary to the type their constructor stored;
 * toString is the only method that reads kind.
 */
public final class LedgerMigrationV1 implements PlaybackStateSourceHolder, MetadataSource, ResultSource, DatabaseOpener, Tagged, Stopwatch {
    public static final ErrorLogger2Holder INSTANCE = new ErrorLogger2Holder();
    /**
     * Registered by the single-int constructor for every kind except 27 and 28, so each registry
     * built there starts with this entry already indexed.
     */
    public static final DefaultEventEntry DEFAULT = new DefaultEventEntry();
    /**
     * Records which constructor built the instance; it is final, and apart from toString nothing
     * branches on it.
     */
    public final int kind;
    /**
     * Meaning depends on the constructor; methods cast it without checking, and clear() sets it
     * back to null.
     */
    public Object primary;
    public Object secondary;

    /**
     * Reads the stored app instance id, then asks FirebaseAnalytics for the current id on a
     * background task whose success listener gets an InstanceIdCallback bound to this instance.
     */
    public LedgerMigrationV1(FirebaseAnalytics analytics, SharedPreferences preferences) {
        this.kind = 15;
        // getClass() on an argument is used throughout as a null check: a null argument throws
        // NullPointerException before anything is stored.
        analytics.getClass();
        preferences.getClass();
        this.primary = preferences;
        // Null when the key was never written to these preferences.
        this.secondary = preferences.getString("app_instance_id", null);
        PendingTask task;
        try {
            ThreadPoolExecutor executor;
            // The executor is created lazily under the class lock so every caller shares one: no
            // core threads, at most one worker, 30-second keep-alive and room for 100 queued
            // tasks.
            synchronized (FirebaseAnalytics.class) {
                if (analytics.b == null) {
                    analytics.b = new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new ArrayBlockingQueue<>(100));
                }
                executor = analytics.b;
            }
            task = TaskFactory.callAsync(new AppInstanceIdCallable(analytics), executor);
        } catch (RuntimeException e) {
            AnalyticsExecutor client = analytics.a;
            client.getClass();
            client.execute(new ErrorLogTask(client, "Failed to schedule task for getAppInstanceId", null));
            task = TaskFactory.failed(e);
        }
        InstanceIdCallback callback = new InstanceIdCallback(1, this);
        ListenerAdapter listener = new ListenerAdapter(29, callback);
        // Success listener runs on TaskExecutors.DEFAULT; failures only reach LogHelper kind 11.
        task.addSuccessListener(TaskExecutors.DEFAULT, listener);
        task.addFailureListener(new LogHelper(11));
    }

    public LedgerMigrationV1(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The boolean is ignored; both slots stay null.
     */
    public LedgerMigrationV1(int kind, boolean dummy) {
        this.kind = kind;
    }

    public LedgerMigrationV1(int kind, Object secondary) {
        this.kind = kind;
        this.secondary = secondary;
    }

    /**
     * secondary holds the token listeners that updateCachedToken walks.
     */
    public LedgerMigrationV1(LazyPreferences renderer) {
        // primary is the lazy preferences holder that readToken and saveToken both resolve through
        // getValue().
        this.kind = 2;
        this.primary = renderer;
        this.secondary = new ArrayList();
    }

    public LedgerMigrationV1(EventSink delegate, String event) {
        this.kind = 25;
        // Only the event name is null-checked; the delegate may be null.
        event.getClass();
        this.primary = delegate;
        this.secondary = event;
    }

    /**
     * Sets up the stem download job: primary provides network checks and the song API, secondary
     * maps a project and stem type to a local audio path.
     */
    public LedgerMigrationV1(TaskRunner httpClient, StemifiedTrackCacheStorage downloadResolver) {
        this.kind = 11;
        httpClient.getClass();
        downloadResolver.getClass();
        this.primary = httpClient;
        this.secondary = downloadResolver;
    }

    public LedgerMigrationV1(StemzApplication stemzApplication) {
        this.kind = 19;
        stemzApplication.getClass();
        this.primary = stemzApplication;
        // secondary is the inflater that inflateDrawable hands parsed XML to; primary supplies the
        // theme.
        this.secondary = new DrawableInflater((Context) stemzApplication);
    }

    public LedgerMigrationV1(RequestManagerFactory imageLoader) {
        this.kind = 22;
        // primary maps each HostLifecycle to its ImageRequestManager for
        // getOrCreateRequestManager.
        this.primary = new HashMap();
        this.secondary = imageLoader;
    }

    public LedgerMigrationV1(SourceSession performanceManager) {
        this.kind = 6;
        this.secondary = performanceManager;
        // The source is taken once here and used by getDetails and getDetailsList, while
        // fetchDetails asks the provider again on each call.
        this.primary = ((SourceProvider) performanceManager.provider).getSource();
    }

    public LedgerMigrationV1(ImageLoaderOwner owner, ImageLoader imageLoader) {
        this.kind = 20;
        this.primary = owner;
        // lazyOf wraps an existing loader, so getImageLoader returns it without running any
        // initializer.
        this.secondary = kotlin.LazyKt.lazyOf(imageLoader);
    }

    public LedgerMigrationV1(int kind) {
        this.kind = kind;
        switch (kind) {
            case 27:
                this.primary = new ValueStore();
                this.secondary = new ValueStore();
                break;
            case 28:
                this.primary = new AtomicInteger(0);
                this.secondary = new AtomicInteger(0);
                break;
            // Any kind other than 27 or 28 gets an event registry and index, then DEFAULT is
            // registered into both.
            default:
                this.primary = new EventRegistry();
                this.secondary = new EventIndex();
                registerEvent(DEFAULT);
                break;
        }
    }

    public LedgerMigrationV1(Function1 builder) {
        this.kind = 7;
        this.primary = builder;
        // primary builds a serializer on a cache miss; secondary is the per-class cache that
        // getSerializer reads.
        this.secondary = new SerializerClassValue();
    }

    /**
     * For open(): secondary holds the database configuration and primary the callback, the reverse
     * of the parameter order.
     */
    public LedgerMigrationV1(DatabaseConfiguration wrapper, PlaybackStateSourceHolder queryCallback) {
        this.kind = 5;
        queryCallback.getClass();
        this.secondary = wrapper;
        this.primary = queryCallback;
    }

    public LedgerMigrationV1(Context context) {
        this.kind = 9;
        // Keeps the application-wide context instead of the one passed in; null stays null, and
        // secondary starts null, meaning the variable-rate query in getOffloadSupport has not run
        // yet.
        this.primary = context == null ? null : context.getApplicationContext();
    }

    /**
     * Builds parallel gradient arrays sized by colors; offsets must have at least as many items or
     * get() throws, and a null item throws when unboxed, e.g. colors [a, b] with offsets [0f, 1f]
     * give stops at 0 and 1.
     */
    public LedgerMigrationV1(ArrayList colors, ArrayList offsets) {
        this.kind = 18;
        int count = colors.size();
        this.primary = new int[count];
        this.secondary = new float[count];
        for (int i = 0; i < count; i++) {
            ((int[]) this.primary)[i] = (Integer) colors.get(i);
            ((float[]) this.secondary)[i] = (Float) offsets.get(i);
        }
    }

    /**
     * Two-stop gradient with the colors at offsets 0 and 1.
     */
    public LedgerMigrationV1(int start, int end) {
        this.kind = 18;
        this.primary = new int[]{start, end};
        this.secondary = new float[]{0.0f, 1.0f};
    }

    /**
     * Three stops, with the middle color at offset 0.5.
     */
    public LedgerMigrationV1(int start, int middle, int end) {
        this.kind = 18;
        this.primary = new int[]{start, middle, end};
        this.secondary = new float[]{0.0f, 0.5f, 1.0f};
    }

    public LedgerMigrationV1(ExtractorConstructorLoader constructorLoader) {
        this.kind = 10;
        this.primary = constructorLoader;
        // Starts false; createExtractor sets it once the extension class turns out to be missing.
        this.secondary = new AtomicBoolean(false);
    }

    public LedgerMigrationV1(RowState rowState, AlbumItem album) {
        this.kind = 23;
        album.getClass();
        this.primary = rowState;
        this.secondary = album;
    }

    /**
     * For the action-mode callbacks: secondary is the activity delegate and primary the wrapped
     * callback.
     */
    public LedgerMigrationV1(ActivityDelegate activity, ActionModeCallbackWrapper wrapper) {
        this.kind = 4;
        this.secondary = activity;
        this.primary = wrapper;
    }

    /**
     * Writes a response body to path, replacing any existing file and creating missing parent
     * directories.
     */
    public static void saveStream(okhttp3.ResponseBody stream, String path) throws ActionJobException {
        File file = new File(path);
        // A bare file name such as "stem.mp3" has no parent, so it is reported through
        // DebugLog.raise and nothing is written if raise returns.
        if (file.getParentFile() == null) {
            DebugLog.raise("destinationPath isn't appropriate to allow saveFile working, destinationPath : ".concat(path));
            return;
        }
        try {
            if (file.exists()) {
                // The delete result is ignored; createNewFile and the stream open below fail with
                // IOException if the old file is still in the way.
                file.delete();
            }
            File parentFile = file.getParentFile();
            parentFile.getClass();
            if (!parentFile.exists()) {
                File parentDir = file.getParentFile();
                parentDir.getClass();
                parentDir.mkdirs();
            }
            file.createNewFile();
            InputStream input = stream.byteStream();
            // The nested blocks close the output before the input; if copying throws, closeFinally
            // closes the stream with the original error attached and it is rethrown, so both
            // streams are closed on every path.
            try {
                FileOutputStream output = new FileOutputStream(file);
                try {
                    IoStreams.copy(input, output);
                } catch (Throwable primaryError) {
                    CloseableUtils.closeFinally(output, primaryError);
                    throw primaryError;
                }
                output.close();
            } catch (Throwable outputError) {
                CloseableUtils.closeFinally(input, outputError);
                throw outputError;
            }
            input.close();
        } catch (IOException e) {
            throw new ActionJobException(ActionJobError.FILE_ACCESS_ERROR,
                    TextJoin.join("Error happened when trying to save file: ", e.getMessage()), e);
        }
    }

    /**
     * Ordinals map 0 vocals, 1 bass, 2 drums, 3 piano, 4 guitar, 5 other. Reordering StemsType
     * changes which URL each stem gets.
     */
    public static String resolveFormat(StemsType instrument, SongDetails resolver) {
        // stems holds the six URLs fetchSong parsed from the split_6 object.
        StemGroup formatSelector = resolver.stems;
        switch (instrument.ordinal()) {
            case 0:
                return formatSelector.urls.vocalsUrl;
            case 1:
                return formatSelector.urls.bassUrl;
            case 2:
                return formatSelector.urls.drumsUrl;
            case 3:
                return formatSelector.urls.pianoUrl;
            case 4:
                return formatSelector.urls.guitarUrl;
            case 5:
                return formatSelector.urls.otherUrl;
            // Reached only when an ordinal above 5 appears; the null it returns is then passed on
            // as a download URL.
            default:
                BundleLogger.reportUnexpected();
                return null;
        }
    }

    /**
     * Parses the JSON that saveToken stored under the same key, giving null when nothing is
     * stored.
     */
    public AccountToken readToken() {
        String stored = ((SharedPreferences) ((LazyPreferences) this.primary).getValue())
                .getString("account2kit.account_token.1", null);
        if (stored != null) {
            try {
                JSONObject object = new JSONObject(stored);
                String accessToken = object.getString("access_token");
                String refreshToken = object.getString("refresh_token");
                long expiresInMs = object.getLong("expires_in_ms");
                long expiryMs = object.getLong("expiry_ms");
                String userId = object.getString("user_id");
                String tokenType = object.getString("token_type");
                // unrecoverable is optional and defaults to false; the other six keys use get
                // methods that throw JSONException when a key is missing.
                boolean unrecoverable = object.optBoolean("unrecoverable", false);
                return new AccountToken(Objects.requireNonNull(accessToken), Objects.requireNonNull(refreshToken),
                        expiresInMs, expiryMs, Objects.requireNonNull(userId), Objects.requireNonNull(tokenType),
                        unrecoverable);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Reads the whole data file in 16 KB chunks, parses it as JSON and rebuilds the entry from its
     * fields.
     */
    public InstallationEntry readInstallationEntry() {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        JSONObject object;
        try {
            try (FileInputStream input = new FileInputStream(getDataFile())) {
                while (true) {
                    int read = input.read(buffer, 0, 16384);
                    if (read < 0) {
                        object = new JSONObject(stream.toString());
                        break;
                    }
                    stream.write(buffer, 0, read);
                }
            }
        } catch (IOException | JSONException e) {
            object = new JSONObject();
        }
        // optString with a null fallback returns null for an absent key rather than an empty
        // string.
        String fid = object.optString("Fid", null);
        // An absent Status reads as index 0.
        int statusIndex = object.optInt("Status", 0);
        String authToken = object.optString("AuthToken", null);
        String refreshToken = object.optString("RefreshToken", null);
        long tokenCreationEpochInSecs = object.optLong("TokenCreationEpochInSecs", 0L);
        long expiresInSecs = object.optLong("ExpiresInSecs", 0L);
        String fisError = object.optString("FisError", null);
        // setFlags evaluates to 3, with bit 1 standing for expiresInSecs and bit 2 for
        // tokenCreationEpochInSecs; optLong supplies 0 for both when absent.
        byte setFlags = (byte) ((byte) (0 | 2) | 1);
        // statusIndex picks from the array EnumIndex.values(5) returns; an index past its end
        // throws ArrayIndexOutOfBoundsException.
        int status = EnumIndex.values(5)[statusIndex];
        // Status 0 counts as missing and leads to the "Null registrationStatus" report below.
        if (status != 0) {
            byte flags = (byte) ((byte) (setFlags | 2) | 1);
            // With flags equal to 3 and a nonzero status this branch returns the entry; the
            // message builder below lists only the properties whose bits are clear.
            if (flags == 3 && status != 0) {
                return new InstallationEntry(fid, status, authToken, refreshToken, expiresInSecs,
                        tokenCreationEpochInSecs, fisError);
            }
            StringBuilder builder = new StringBuilder();
            if (status == 0) {
                builder.append(" registrationStatus");
            }
            if ((flags & 1) == 0) {
                builder.append(" expiresInSecs");
            }
            if ((flags & 2) == 0) {
                builder.append(" tokenCreationEpochInSecs");
            }
            DebugLog.raise(StringBuilders.concat("Missing required properties:", builder));
            return null;
        }
        DebugLog.raise("Null registrationStatus");
        return null;
    }

    /**
     * Writes the same seven keys readToken expects, then pushes the token to every registered
     * waiter.
     */
    public void saveToken(AccountToken token) {
        try {
            JSONObject object = new JSONObject();
            object.put("access_token", token.accessToken);
            object.put("refresh_token", token.refreshToken);
            object.put("expires_in_ms", token.expiresInMs);
            object.put("expiry_ms", token.expiryMs);
            object.put("user_id", token.userId);
            object.put("token_type", token.tokenType);
            object.put("unrecoverable", token.unrecoverable);
            String serialized = object.toString();
            serialized.getClass();
            ((SharedPreferences) ((LazyPreferences) this.primary).getValue()).edit()
                    .putString("account2kit.account_token.1", serialized).commit();
            updateCachedToken(token);
        } catch (Throwable thrown) {
            // Any failure, checked JSONException included, leaves the method unwrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Each entry goes into the registry; loggers and the children of groups are also added to the
     * index.
     */
    public void registerEvent(EventEntry entry) {
        EventIndex index = (EventIndex) this.secondary;
        ((EventRegistry) this.primary).register(entry);
        // The logger check comes first, so an entry that is both a logger and a group is indexed
        // only as a logger.
        if (entry instanceof ErrorLogger2Holder) {
            index.addLogger((ErrorLogger2Holder) entry);
            return;
        }
        if (entry instanceof EventGroup) {
            // A group contributes its entries to the index, not the group itself.
            index.addAll(((EventGroup) entry).entries);
        }
    }

    @Override
    public Object getResult() {
        // Null until handleMatch has created the builder.
        return (SpannableBuilder) this.primary;
    }

    @Override
    public ProductDetailsResult getDetails(ProductDetailsItem productDetailsResult) {
        productDetailsResult.getClass();
        return ((MetadataSource) this.primary).getDetails(productDetailsResult);
    }

    /**
     * Opens a database connection while holding a thread lock and, when needed, a file lock, so
     * concurrent opens of the same path run one at a time.
     */
    @Override
    public DatabaseConnection open(String databaseName) {
        try {
            databaseName.getClass();
            DatabaseConfiguration builder = (DatabaseConfiguration) this.secondary;
            // ":memory:" names an in-memory database and is not resolved; any other name becomes
            // an absolute path under the context's database directory.
            if (!databaseName.equals(":memory:")) {
                databaseName = ((ContextHolder) builder.contextHolder).context.getDatabasePath(databaseName)
                        .getAbsolutePath();
                databaseName.getClass();
            }
            DatabaseLock lock = new DatabaseLock(databaseName,
                    !builder.readOnly && !builder.lockDisabled && !databaseName.equals(":memory:"));
            OpenAction action = new OpenAction(2, builder, this, databaseName);
            ReentrantLock threadLock = lock.threadLock;
            // The in-process lock is taken before the file lock and released after it, so threads
            // of this process queue here before contending for the file.
            threadLock.lock();
            FileLockHolder fileLock = lock.fileLock;
            try {
                if (fileLock != null) {
                    try {
                        fileLock.lock();
                    } catch (Throwable e) {
                        // Failure to get the file lock is reported with the resolved path.
                        throw new IllegalStateException("Unable to open database '" + databaseName
                                + "'. Was a proper path / name used in Room's database builder?", e);
                    }
                }
                Object connection;
                try {
                    connection = action.run();
                } finally {
                    // the file lock is released as soon as the connection is opened
                    if (fileLock != null) {
                        AbstractInterruptibleChannel channel = (FileChannel) fileLock.channel;
                        if (channel != null) {
                            try {
                                channel.close();
                            } finally {
                                fileLock.channel = null;
                            }
                        }
                    }
                }
                // The thread lock is still held here and is released only after the connection is
                // returned.
                return (DatabaseConnection) connection;
            } finally {
                threadLock.unlock();
            }
        } catch (Throwable thrown) {
            // Any failure, checked ones included, leaves unwrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public ListenableFuture call() {
        // The compareAndSet from NOT_RUN to STARTED lets the delegate's call() run at most once;
        // every later call gets a cancelled future.
        AtomicReference state = (RunOnceFuture) this.primary;
        if (!state.compareAndSet(RunState.NOT_RUN, RunState.STARTED)) {
            CancelledFuture cancelled = CancelledFuture.INSTANCE;
            // Falls back to a fresh instance while the shared one is still null.
            if (cancelled != null) {
                return cancelled;
            }
            return new CancelledFuture();
        }
        return ((Stopwatch) this.secondary).call();
    }

    /**
     * Collects matched ranges as spans on one builder that getResult later returns.
     */
    @Override
    public boolean handleMatch(CharSequence sequence, int start, int end, MatchMetadata metadata) {
        // Matches with flag bit 4 set get no span, but true is still returned.
        if ((metadata.flags & 4) > 0) {
            return true;
        }
        if ((SpannableBuilder) this.primary == null) {
            // The builder wraps the text on the first match only; later matches add spans to the
            // same builder.
            this.primary = new SpannableBuilder(
                    sequence instanceof Spannable ? (Spannable) sequence : new SpannableString(sequence));
        }
        ((SpanFactory) this.secondary).getClass();
        MatchSpan span = new MatchSpan(metadata);
        ((SpannableBuilder) this.primary).setSpan(span, start, end, 33);
        return true;
    }

    @Override
    public DetailsListResult getDetailsList(List products) {
        return ((MetadataSource) this.primary).getDetailsList(products);
    }

    @Override
    public void fetchDetails(ArrayList indexes, DetailsCallback callback) {
        SourceSession session = (SourceSession) this.secondary;
        ((SourceProvider) session.provider).getSource().fetchDetails(indexes, new ListenerAdapter(3, session, callback));
    }

    /**
     * Checks the app's signing certificates and reports through completer; the return value is ""
     * on every path.
     */
    public Object checkPackageSignature(ResultCompleter completer) {
        Context context = (Context) this.primary;
        CertificateSource certificates = (CertificateSource) this.secondary;
        // Below API 31 the check is skipped and the completer gets "" at once.
        if (Build.VERSION.SDK_INT < 31) {
            completer.set("");
            return "";
        }
        try {
            String packageName = context.getPackageName();
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            String[] releaseCandidates = new String[2];
            String releaseCertificate = certificates.releaseCertificate();
            int debugIndex = 0;
            releaseCandidates[0] = releaseCertificate;
            // The release list takes the first non-empty of the configured release certificate and
            // the built-in hex value.
            releaseCandidates[1] = "308204433082032ba003020102020900c2e08746644a308d300d06092a864886f70d01010405003074310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e205669657731143012060355040a130b476f6f676c6520496e632e3110300e060355040b1307416e64726f69643110300e06035504031307416e64726f6964301e170d3038303832313233313333345a170d3336303130373233313333345a3074310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e205669657731143012060355040a130b476f6f676c6520496e632e3110300e060355040b1307416e64726f69643110300e06035504031307416e64726f696430820120300d06092a864886f70d01010105000382010d00308201080282010100ab562e00d83ba208ae0a966f124e29da11f2ab56d08f58e2cca91303e9b754d372f640a71b1dcb130967624e4656a7776a92193db2e5bfb724a91e77188b0e6a47a43b33d9609b77183145ccdf7b2e586674c9e1565b1f4c6a5955bff251a63dabf9c55c27222252e875e4f8154a645f897168c0b1bfc612eabf785769bb34aa7984dc7e2ea2764cae8307d8c17154d7ee5f64a51a44a602c249054157dc02cd5f5c0e55fbef8519fbe327f0b1511692c5a06f19d18385f5c4dbc2d6b93f68cc2979c70e18ab93866b3bd5db8999552a0e3b4c99df58fb918bedc182ba35e003c1b4b10dd244a8ee24fffd333872ab5221985edab0fc0d0b145b6aa192858e79020103a381d93081d6301d0603551d0e04160414c77d8cc2211756259a7fd382df6be398e4d786a53081a60603551d2304819e30819b8014c77d8cc2211756259a7fd382df6be398e4d786a5a178a4763074310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e205669657731143012060355040a130b476f6f676c6520496e632e3110300e060355040b1307416e64726f69643110300e06035504031307416e64726f6964820900c2e08746644a308d300c0603551d13040530030101ff300d06092a864886f70d010104050003820101006dd252ceef85302c360aaace939bcff2cca904bb5d7a1661f8ae46b2994204d0ff4a68c7ed1a531ec4595a623ce60763b167297a7ae35712c407f208f0cb109429124d7b106219c084ca3eb3f9ad5fb871ef92269a8be28bf16d44c8d9a08e6cb2f005bb3fe2cb96447e868e731076ad45b33f6009ea19c161e62641aa99271dfd5228c5c587875ddb7f452758d661f6cc0cccb7352e424cc4365c523532f7325137593c4ae341f4db41edda0d0b1071a7c440f0fe9ea01cb627ca674369d084bd2fd911ff06cdbf2cfa10dc0f893ae35762919048c7efc64c7144178342f70581c9de573af55b390dd7fdb9418631895d5f759f30112687ff621410c069308a";
            int releaseIndex = 0;
            String releaseHex;
            // Picks the first non-empty candidate; if both are empty, releaseHex falls back to the
            // empty string.
            while (true) {
                if (releaseIndex >= 2) {
                    releaseHex = "";
                    break;
                }
                releaseHex = releaseCandidates[releaseIndex];
                if (!TextUtils.isEmpty(releaseHex)) {
                    break;
                }
                releaseIndex++;
            }
            Base16Encoding encoding = Base16Encoding.BASE16;
            // Hex text is decoded as lower-case base16 into DER bytes for the X.509 factory.
            byte[] releaseBytes = encoding.lowerCase().decode(releaseHex);
            ArrayList list = new ArrayList<>();
            list.add(factory.generateCertificate(new ByteArrayInputStream(releaseBytes)));
            // Builds whose type is anything other than "user" also accept a debug certificate,
            // chosen the same way.
            if (!Build.TYPE.equals("user")) {
                String[] debugCandidates = {certificates.debugCertificate(),
                        "308204a830820390a003020102020900d585b86c7dd34ef5300d06092a864886f70d0101040500308194310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e20566965773110300e060355040a1307416e64726f69643110300e060355040b1307416e64726f69643110300e06035504031307416e64726f69643122302006092a864886f70d0109011613616e64726f696440616e64726f69642e636f6d301e170d3038303431353233333635365a170d3335303930313233333635365a308194310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e20566965773110300e060355040a1307416e64726f69643110300e060355040b1307416e64726f69643110300e06035504031307416e64726f69643122302006092a864886f70d0109011613616e64726f696440616e64726f69642e636f6d30820120300d06092a864886f70d01010105000382010d00308201080282010100d6ce2e080abfe2314dd18db3cfd3185cb43d33fa0c74e1bdb6d1db8913f62c5c39df56f846813d65bec0f3ca426b07c5a8ed5a3990c167e76bc999b927894b8f0b22001994a92915e572c56d2a301ba36fc5fc113ad6cb9e7435a16d23ab7dfaeee165e4df1f0a8dbda70a869d516c4e9d051196ca7c0c557f175bc375f948c56aae86089ba44f8aa6a4dd9a7dbf2c0a352282ad06b8cc185eb15579eef86d080b1d6189c0f9af98b1c2ebd107ea45abdb68a3c7838a5e5488c76c53d40b121de7bbd30e620c188ae1aa61dbbc87dd3c645f2f55f3d4c375ec4070a93f7151d83670c16a971abe5ef2d11890e1b8aef3298cf066bf9e6ce144ac9ae86d1c1b0f020103a381fc3081f9301d0603551d0e041604148d1cc5be954c433c61863a15b04cbc03f24fe0b23081c90603551d230481c13081be80148d1cc5be954c433c61863a15b04cbc03f24fe0b2a1819aa48197308194310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e20566965773110300e060355040a1307416e64726f69643110300e060355040b1307416e64726f69643110300e06035504031307416e64726f69643122302006092a864886f70d0109011613616e64726f696440616e64726f69642e636f6d820900d585b86c7dd34ef5300c0603551d13040530030101ff300d06092a864886f70d0101040500038201010019d30cf105fb78923f4c0d7dd223233d40967acfce00081d5bd7c6e9d6ed206b0e11209506416ca244939913d26b4aa0e0f524cad2bb5c6e4ca1016a15916ea1ec5dc95a5e3a010036f49248d5109bbf2e1e618186673a3be56daf0b77b1c229e3c255e3e84c905d2387efba09cbf13b202b4e5a22c93263484a23d2fc29fa9f1939759733afd8aa160f4296c2d0163e8182859c6643e9c1962fa0c18333335bc090ff9a6b22ded1ad444229a539a94eefadabd065ced24b3e51e5dd7b66787bef12fe97fba484c423fb4ff8cc494c02f0f5051612ff6529393e8e46eac5bb21f277c151aa5f2aa627d1e89da70ab6033569de3b9897bfff7ca9da3e1243f60b"};
                String debugHex;
                while (true) {
                    if (debugIndex >= 2) {
                        debugHex = "";
                        break;
                    }
                    debugHex = debugCandidates[debugIndex];
                    if (!TextUtils.isEmpty(debugHex)) {
                        break;
                    }
                    debugIndex++;
                }
                byte[] debugBytes = encoding.lowerCase().decode(debugHex);
                list.add(factory.generateCertificate(new ByteArrayInputStream(debugBytes)));
            }
            // The verifier reports its outcome through the VerificationCallback, which holds the
            // completer.
            SignatureVerifier.verify(context.getPackageManager(), packageName, list,
                    new VerificationCallback(2, completer));
            return "";
        } catch (PackageManager.NameNotFoundException | CertificateException | NoClassDefFoundError e) {
            completer.set("");
            return "";
        }
    }

    /**
     * Drops both slots; later calls that dereference them throw NullPointerException.
     */
    public void clear() {
        this.primary = null;
        this.secondary = null;
    }

    /**
     * Returns the cached serializer for a class, building it with primary on first use or after
     * the cached one was collected.
     */
    @Override
    public Serializer getSerializer(ClassReference type) {
        Object cached = ((SerializerClassValue) this.secondary).get(ClassMapping.javaClassOf(type));
        // The class-value cache must always hand back an entry; a null here throws at once.
        cached.getClass();
        CacheEntry entry = (CacheEntry) cached;
        Object holder = entry.reference.get();
        // Double-checked under the entry's lock, so concurrent callers build at most one holder
        // per entry at a time.
        if (holder == null) {
            synchronized (entry) {
                holder = entry.reference.get();
                if (holder == null) {
                    holder = new SerializerHolder((Serializer) ((Function1) this.primary).invoke(type));
                    // A soft reference lets the holder be collected under memory pressure; the
                    // next call rebuilds it.
                    entry.reference = new SoftReference<>(holder);
                }
            }
        }
        return ((SerializerHolder) holder).serializer;
    }

    /**
     * Connectivity is checked before the song request. Stems download in StemsType.ALL order, and
     * the first failure aborts the rest. Files already saved stay on disk.
     */
    @Override
    public ActionResult execute(ActionJobParams params) {
        DownloadParams downloadParams = (DownloadParams) params;
        downloadParams.getClass();
        String projectId = downloadParams.projectId;
        // Returns a NETWORK_CONNECTION failure before any request is made.
        if (!((TaskRunner) this.primary).isNetworkAvailable()) {
            return new ActionFailure(new ActionJobException(ActionJobError.NETWORK_CONNECTION,
                    "Network connection not available", null, 4, null));
        }
        try {
            SongDetails resolver = fetchSong(projectId);
            // StemsType.ALL fixes the download order.
            for (StemsType encoding : (Iterable<StemsType>) StemsType.ALL) {
                // resolveFormat returns the stem's download URL. That URL is passed as
                // downloadStem's second argument; the file path comes from the StemifiedTrackCacheStorage.
                downloadStem(projectId, resolveFormat(encoding, resolver), encoding);
            }
        } catch (Exception e) {
            // Other exceptions, such as JSONException from fetchSong, become ActionJobException
            // with OTHER and the original message.
            return new ActionFailure(e instanceof ActionJobException ? (ActionJobException) e
                    : new ActionJobException(ActionJobError.OTHER, e.getMessage(), e));
        }
        return new ActionSuccess(null);
    }

    /**
     * Creates an empty marker file named by primary inside the directory of the CrashlyticsFiles
     * in secondary.
     */
    public void createMarker() {
        String markerName = (String) this.primary;
        try {
            CrashlyticsFiles files = (CrashlyticsFiles) this.secondary;
            files.getClass();
            // createNewFile returns false when the file already exists, which is not treated as an
            // error.
            new File((File) files.directory, markerName).createNewFile();
        } catch (IOException e) {
            // An IOException is only logged; the caller is not told.
            Log.e("FirebaseCrashlytics", "Error creating marker: ".concat(markerName), e);
        }
    }

    public void downloadStem(String projectId, String destinationPath, StemsType targetEncoding) throws ActionJobException {
        TaskRunner httpClient = (TaskRunner) this.primary;
        // The network is checked again for each stem, so losing it partway fails the current stem.
        if (!httpClient.isNetworkAvailable()) {
            throw new ActionJobException(ActionJobError.NETWORK_CONNECTION, "Network connection not available", null, 4, null);
        }
        try {
            // Despite its name, destinationPath holds the remote stem URL, which importSong
            // receives.
            retrofit2.Response<okhttp3.ResponseBody> response = httpClient.songApi().importSong(destinationPath).execute();
            Object responseBody = response.body();
            okhttp3.Response status = response.raw();
            okhttp3.ResponseBody body = (okhttp3.ResponseBody) responseBody;
            // A non-success status or an empty body becomes SERVER_ERROR with the URL, project,
            // response code and message.
            if (!status.isSuccessful() || body == null) {
                throw new ActionJobException(ActionJobError.SERVER_ERROR,
                        "Server error when trying to download file with url: " + destinationPath + ", projectId : "
                                + projectId + ", server responseCode : " + status.code() + ", message : "
                                + status.message(), null, 4, null);
            }
            // The local path comes from the cache storage for this project and stem, not from the
            // URL.
            saveStream(body, ((StemifiedTrackCacheStorage) this.secondary).getAudioFilePath(projectId, targetEncoding));
        } catch (IOException e) {
            // Network IOExceptions are wrapped as SERVER_ERROR with the URL and project id.
            String message = e.getMessage();
            String details = StringBuilders.start("Exception occurred when trying to download file with url: ",
                    destinationPath, ", projectId : ", projectId, ", exception message : ").append(message).toString();
            throw new ActionJobException(ActionJobError.SERVER_ERROR, details, e);
        }
    }

    /**
     * Fetches the song and reads six stem URLs from results.split_6, each under a download_url
     * key.
     */
    public SongDetails fetchSong(String projectId) throws ActionJobException, IOException, JSONException {
        retrofit2.Response<okhttp3.ResponseBody> response = ((TaskRunner) this.primary).songApi().getSong(projectId).execute();
        okhttp3.ResponseBody body = response.body();
        okhttp3.Response status = response.raw();
        if (status.isSuccessful() && body != null) {
            JSONObject jsonBody = new JSONObject(body.string());
            // A missing object or key throws JSONException, which execute reports as OTHER.
            JSONObject results = jsonBody.getJSONObject("results");
            JSONObject split6 = results.getJSONObject("split_6");
            JSONObject bass = split6.getJSONObject("bass");
            JSONObject drums = split6.getJSONObject("drums");
            JSONObject guitar = split6.getJSONObject("guitar");
            JSONObject piano = split6.getJSONObject("piano");
            JSONObject vocals = split6.getJSONObject("vocals");
            JSONObject other = split6.getJSONObject("other");
            // The URLs go to StemUrls in the order bass, drums, guitar, other, piano, vocals,
            // which must match that constructor's parameter order rather than the ordinal order
            // resolveFormat uses.
            return new SongDetails(
                    SongParser.parse(jsonBody),
                    new StemGroup(
                            new StemUrls(
                                    Objects.requireNonNull(bass.getString("download_url")),
                                    Objects.requireNonNull(drums.getString("download_url")),
                                    Objects.requireNonNull(guitar.getString("download_url")),
                                    Objects.requireNonNull(other.getString("download_url")),
                                    Objects.requireNonNull(piano.getString("download_url")),
                                    Objects.requireNonNull(vocals.getString("download_url"))
                            )
                    )
            );
        } else {
            // Also raised for a success status with no body.
            throw new ActionJobException(ActionJobError.SERVER_ERROR, "Server error when trying to get Song with id: " + projectId + ", server responseCode : " + status.code() + ", message : " + status.message(), null, 4, null);
        }
    }

    /**
     * Asks the platform whether the format can be played offloaded on these attributes and whether
     * gapless playback and speed changes work.
     */
    public OffloadSupport getOffloadSupport(AudioFormatInfo format, AudioAttributesHolder attributes) {
        format.getClass();
        int sampleRate = format.sampleRate;
        attributes.getClass();
        int sdk = Build.VERSION.SDK_INT;
        // Below API 29, or when the sample rate is unknown (-1), the answer is UNSUPPORTED.
        if (sdk >= 29 && sampleRate != -1) {
            Context context = (Context) this.primary;
            Boolean cachedVariableRate = (Boolean) this.secondary;
            boolean unsupported = false;
            boolean variableRateSupported;
            // Variable-rate support is queried from AudioManager once and cached in secondary;
            // without a context false is cached.
            if (cachedVariableRate != null) {
                variableRateSupported = cachedVariableRate;
            } else {
                if (context != null) {
                    String parameters = AudioManagers.get(context).getParameters("offloadVariableRateSupported");
                    // Only the exact reply "offloadVariableRateSupported=1" counts as support.
                    this.secondary = parameters != null && parameters.equals("offloadVariableRateSupported=1");
                } else {
                    this.secondary = Boolean.FALSE;
                }
                variableRateSupported = (Boolean) this.secondary;
            }
            String mimeType = format.sampleMimeType;
            mimeType.getClass();
            int encoding = AudioMimeTypes.encodingOf(mimeType, format.codecs);
            // Encoding 0 means the MIME type has no platform encoding; the device must also be on
            // at least the minimum SDK for that encoding.
            if (encoding != 0 && sdk >= AudioUtil.minSdkFor(encoding)) {
                int channelMask = format.channelMask;
                // An unknown mask (-1) is derived from the channel count; a result of 0 means no
                // mask fits, e.g. an unsupported count.
                if (channelMask == -1) {
                    channelMask = AudioUtil.channelConfigFor(format.channelCount);
                }
                if (channelMask == 0) {
                    return OffloadSupport.UNSUPPORTED;
                }
                AudioFormat audioFormat;
                try {
                    audioFormat = new AudioFormat.Builder().setSampleRate(sampleRate).setChannelMask(channelMask)
                            .setEncoding(encoding).build();
                } catch (IllegalArgumentException e) {
                    // The builder rejects invalid combinations with IllegalArgumentException,
                    // which counts as unsupported.
                    return OffloadSupport.UNSUPPORTED;
                }
                // On API 33 and up the result is a bit mask: 1 means offload, 3 means offload with
                // gapless, so 4 alone (bit 1 clear) is unsupported.
                if (sdk >= 33) {
                    int directPlaybackSupport = AudioManager.getDirectPlaybackSupport(audioFormat,
                            attributes.platformAttributes());
                    if ((directPlaybackSupport & 1) == 0) {
                        return OffloadSupport.UNSUPPORTED;
                    }
                    boolean gapless = (directPlaybackSupport & 3) == 3 ? true : unsupported;
                    OffloadSupportBuilder builder = new OffloadSupportBuilder();
                    builder.isFormatSupported = true;
                    builder.isGaplessSupported = gapless;
                    builder.isSpeedChangeSupported = variableRateSupported;
                    return builder.build();
                }
                // On API 31 and 32 the result is a single level, with 0 meaning not supported.
                if (sdk >= 31) {
                    int playbackOffloadSupport = AudioManager.getPlaybackOffloadSupport(audioFormat,
                            attributes.platformAttributes());
                    if (playbackOffloadSupport == 0) {
                        return OffloadSupport.UNSUPPORTED;
                    }
                    OffloadSupportBuilder builder = new OffloadSupportBuilder();
                    boolean gapless = sdk > 32 && playbackOffloadSupport == 2 ? true : unsupported;
                    builder.isFormatSupported = true;
                    builder.isGaplessSupported = gapless;
                    builder.isSpeedChangeSupported = variableRateSupported;
                    return builder.build();
                }
                // On API 29 and 30 only a yes or no is available, so gapless keeps the builder
                // default.
                if (!AudioManager.isOffloadedPlaybackSupported(audioFormat, attributes.platformAttributes())) {
                    return OffloadSupport.UNSUPPORTED;
                }
                OffloadSupportBuilder builder = new OffloadSupportBuilder();
                builder.isFormatSupported = true;
                builder.isSpeedChangeSupported = variableRateSupported;
                return builder.build();
            }
            return OffloadSupport.UNSUPPORTED;
        }
        return OffloadSupport.UNSUPPORTED;
    }

    @Override
    public boolean hasConnectionPool() {
        return ((PlaybackStateSourceHolder) this.primary).hasConnectionPool();
    }

    /**
     * Resolves the installation data file once, caching it in primary under double-checked
     * locking.
     */
    public File getDataFile() {
        if ((File) this.primary == null) {
            synchronized (this) {
                if ((File) this.primary == null) {
                    // The name includes the app's persistence key, so each app gets its own file.
                    String fileName = "PersistedInstallation." + ((FirebaseAppHandle) this.secondary).persistenceKey() + ".json";
                    FirebaseAppHandle app = (FirebaseAppHandle) this.secondary;
                    app.checkNotDeleted();
                    File noBackupFilesDir = app.applicationContext.getNoBackupFilesDir();
                    File file = new File(noBackupFilesDir, fileName);
                    this.primary = file;
                    // A file already in the no-backup directory is used as is.
                    if (file.exists()) {
                        return (File) this.primary;
                    }
                    FirebaseAppHandle backupApp = (FirebaseAppHandle) this.secondary;
                    backupApp.checkNotDeleted();
                    File filesDir = backupApp.applicationContext.getFilesDir();
                    File legacyFile = new File(filesDir, fileName);
                    // moves the legacy file out of the backed-up directory
                    if (legacyFile.exists() && !legacyFile.renameTo((File) this.primary)) {
                        Log.e("PersistedInstallation", "Unable to move the file from back up to non back up directory",
                                new IOException("Unable to move the file from back up to non back up directory"));
                        // When the move fails, primary is reset so the next call tries again, and
                        // this call reads the old location.
                        this.primary = null;
                        return legacyFile;
                    }
                }
            }
        }
        return (File) this.primary;
    }

    /**
     * Creates an extractor through a reflectively loaded constructor, or returns null when the
     * extension is absent.
     */
    public ContainerExtractor createExtractor(Object... args) {
        AtomicBoolean unavailable = (AtomicBoolean) this.secondary;
        Constructor constructor;
        // Loading runs under the flag's lock, and the constructor is looked up again on each call
        // while the flag is false.
        synchronized (unavailable) {
            if (!((AtomicBoolean) this.secondary).get()) {
                try {
                    constructor = ((ExtractorConstructorLoader) this.primary).loadConstructor();
                } catch (ClassNotFoundException e) {
                    ((AtomicBoolean) this.secondary).set(true);
                    constructor = null;
                } catch (Exception e) {
                    // Any other load failure throws, and it is not remembered.
                    throw new RuntimeException("Error instantiating extension", e);
                }
            } else {
                constructor = null;
            }
        }
        if (constructor == null) {
            return null;
        }
        try {
            // Instantiation happens outside the lock; failures are logged and yield null.
            return (ContainerExtractor) constructor.newInstance(args);
        } catch (Exception e) {
            LogHelper.warn("Unexpected error creating extractor", e);
            return null;
        }
    }

    public ImageLoader getImageLoader() {
        return (ImageLoader) ((kotlin.Lazy) this.secondary).getValue();
    }

    /**
     * Returns the request manager for a lifecycle, creating and registering it on first use;
     * callers must be on the main thread.
     */
    public ImageRequestManager getOrCreateRequestManager(Context context, com.bumptech.glide.Glide glide,
            HostLifecycle lifecycle, FragmentHost fragmentHost, boolean isParentVisible) {
        Threads.assertMainThread();
        Threads.assertMainThread();
        HashMap managers = (HashMap) this.primary;
        ImageRequestManager existing = (ImageRequestManager) managers.get(lifecycle);
        if (existing == null) {
            LifecycleAdapter adapter = new LifecycleAdapter(lifecycle);
            RequestManagerFactory factory = (RequestManagerFactory) this.secondary;
            EmptyTreeNode treeNode = new EmptyTreeNode();
            factory.getClass();
            ImageRequestManager created = new ImageRequestManager(glide, adapter, treeNode, context);
            managers.put(lifecycle, created);
            // The listener is given this instance and the lifecycle key, so it can reach the
            // shared map when the lifecycle reports through the adapter.
            adapter.addListener(new LifecycleRemovalListener(this, lifecycle));
            // A new manager is started immediately only when its parent is visible.
            if (isParentVisible) {
                created.onStart();
            }
            return created;
        }
        return existing;
    }

    @Override
    public String toString() {
        switch ((int) this.kind) {
            case 13:
                // Kind 13 shows the stopwatch's text; every other kind uses Object's default.
                return ((Stopwatch) this.secondary).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Parses an XML drawable string and hands the root element's name, the parser and its
     * attributes to the inflater with the tint.
     */
    public InflatedDrawable inflateDrawable(Integer tintColor, String xml) {
        try {
            xml.getClass();
            StringReader reader = new StringReader(kotlin.text.c.k(xml, "<?xml version=\"1.0\" encoding=\"utf-8\"?>", ""));
            try {
                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                factory.setNamespaceAware(true);
                XmlPullParser parser = factory.newPullParser();
                parser.setInput(reader);
                // nextTag moves to the root element, whose name is what gets passed to inflate.
                parser.nextTag();
                DrawableInflater inflater = (DrawableInflater) this.secondary;
                String name = parser.getName();
                name.getClass();
                AttributeSet attributes = Xml.asAttributeSet(parser);
                attributes.getClass();
                ((Context) this.primary).getTheme();
                return inflater.inflate(name, parser, attributes, tintColor);
            } catch (XmlPullParserException e) {
                // Parse errors carry the tint and the full XML in the message.
                String message = "Failed to inflate in InflaterDrawableImpl.\ntintColor:" + tintColor + "\nxmlInString:\n" + xml;
                throw new InflationException(message, e);
            }
        } catch (Throwable thrown) {
            // Any failure, checked ones included, leaves unwrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Replaces the image with an inflated XML drawable, keeping the view's current tint.
     */
    public void setXmlDrawable(ImageView view, String xml) {
        try {
            xml.getClass();
            ColorFilter colorFilter = view.getColorFilter();
            Integer tintColor;
            // For a PorterDuffColorFilter the color is read from its private mColor field by
            // reflection; otherwise the default color of the image tint list is used, or null with
            // no tint.
            if (colorFilter != null && colorFilter instanceof PorterDuffColorFilter) {
                // A missing field raises NoSuchFieldException, which rethrowUnchecked passes on as
                // is.
                Field colorField = colorFilter.getClass().getDeclaredField("mColor");
                colorField.setAccessible(true);
                Object color = colorField.get(colorFilter);
                color.getClass();
                tintColor = (Integer) color;
            } else {
                ColorStateList imageTintList = view.getImageTintList();
                tintColor = imageTintList != null ? Integer.valueOf(imageTintList.getDefaultColor()) : null;
            }
            view.setImageDrawable(inflateDrawable(tintColor, xml));
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Stores the entry as JSON under the same keys readInstallationEntry reads, the status as its
     * ordinal.
     */
    public void writeInstallationEntry(InstallationEntry entry) {
        try {
            JSONObject object = new JSONObject();
            object.put("Fid", entry.fid);
            object.put("Status", EnumIndex.ordinal(entry.status));
            object.put("AuthToken", entry.authToken);
            object.put("RefreshToken", entry.refreshToken);
            object.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs);
            object.put("ExpiresInSecs", entry.expiresInSecs);
            object.put("FisError", entry.fisError);
            FirebaseAppHandle app = (FirebaseAppHandle) this.secondary;
            app.checkNotDeleted();
            // The data is written to a temporary file first and then moved onto the data file by
            // rename.
            File file = File.createTempFile("PersistedInstallation", "tmp", app.applicationContext.getFilesDir());
            try (FileOutputStream stream = new FileOutputStream(file)) {
                stream.write(object.toString().getBytes("UTF-8"));
            } catch (IOException e) {
                // A failed write deletes the temporary file before the error is rethrown.
                file.delete();
                throw e;
            }
            // getDataFile may run its one-time migration here before the rename.
            if (!file.renameTo(getDataFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException e) {
        }
    }

    /**
     * Hands a new token to every registered listener, in registration order.
     */
    public void updateCachedToken(AccountToken newToken) {
        synchronized ((ArrayList) this.secondary) {
            // Iterates over a copy of the list while holding the list's lock.
            Iterator iterator = CollectionsKt.toList((ArrayList) this.secondary).iterator();
            while (iterator.hasNext()) {
                TokenWaiter wrapped = ((TokenListener) iterator.next()).waiter;
                synchronized (wrapped.lock) {
                    // Blocks until the waiter is ready; interrupts are swallowed and the wait goes
                    // on.
                    while (!wrapped.ready) {
                        try {
                            wrapped.lock.wait();
                        } catch (InterruptedException ignored) {
                        }
                    }
                    // The result is stored and delivered while the waiter's lock is held.
                    wrapped.result = TokenWaiter.wrap(newToken);
                    wrapped.deliver(wrapped.result);
                }
            }
        }
    }

    /**
     * Ends an action mode: tells the wrapped callback, cancels a pending popup, fades out the bar,
     * then clears the mode and refreshes insets and back handling.
     */
    public void onDestroyActionMode(SupportActionMode actionMode) {
        ActionModeCallbackWrapper wrapper = (ActionModeCallbackWrapper) this.primary;
        ((ActionMode.Callback) wrapper.callback).onDestroyActionMode(wrapper.wrap(actionMode));
        ActivityDelegate host = (ActivityDelegate) this.secondary;
        if (host.actionModePopup != null) {
            // Removes the queued popup-show runnable so a popup is not shown after the mode ended.
            host.window.getDecorView().removeCallbacks(host.showActionModePopup);
        }
        if (host.actionModeView != null) {
            ViewAnimation previous = host.fadeAnimation;
            // A running fade is cancelled so two animations never drive the same view.
            if (previous != null) {
                previous.cancel();
            }
            ViewAnimation animator = ViewAnimationCompat.animate(host.actionModeView);
            animator.alpha(0.0F);
            host.fadeAnimation = animator;
            // The end listener is created from this instance with kind 2.
            animator.setListener(new AnimationEndListener(2, this));
        }
        // actionMode is cleared before the back callback is updated, which reads that state.
        host.actionMode = null;
        View subDecor = host.subDecor;
        subDecor.requestApplyInsets();
        host.updateBackCallback();
    }

    /**
     * Refreshes insets, then lets the wrapped callback prepare the mode with a wrapped menu.
     */
    public boolean onPrepareActionMode(SupportActionMode actionMode, Menu menu) {
        View subDecor = ((ActivityDelegate) this.secondary).subDecor;
        subDecor.requestApplyInsets();
        ActionModeCallbackWrapper wrapper = (ActionModeCallbackWrapper) this.primary;
        ActionMode.Callback callback = (ActionMode.Callback) wrapper.callback;
        ActionModeAdapter wrappedMode = wrapper.wrap(actionMode);
        MenuMap menus = (MenuMap) wrapper.menus;
        Menu wrappedMenu = (Menu) menus.get(menu);
        // One wrapper per platform menu is kept in the map, so repeated prepares reuse the same
        // wrapper.
        if (wrappedMenu == null) {
            wrappedMenu = new MenuWrapper((Context) wrapper.context, (SupportMenu) menu);
            menus.put(menu, wrappedMenu);
        }
        return callback.onPrepareActionMode(wrappedMode, wrappedMenu);
    }

    /**
     * Throws any Throwable without wrapping: T is inferred as an unchecked type at each call site,
     * so checked exceptions pass undeclared; it never returns, and callers write throw before it
     * to end the path.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
