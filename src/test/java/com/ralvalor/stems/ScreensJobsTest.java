/*
 * Exercises the app's screens end to end under Robolectric: each test starts the app with
 * AppStart.fresh(), takes collaborators from AppContainer2's lazy fields through get, drives the
 * UI through MainHost clicks and typing, and asserts on controller, storage and recorder state.
 * Some tests stand up local HttpServer or HttpsServer instances as the song API or a download link
 * and point the app at them through the "api_settings" shared preferences. Because work runs on
 * worker threads as well as the main looper, await repeatedly pumps the looper until a condition
 * holds. setPaid changes the static PlayStore purchase list, so tests that set it to true clear it
 * again in their finally blocks.
 */
package com.ralvalor.stems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import com.ralvalor.android.sdk.dynamic_screen.internal.page_container_activity.PageContainerActivity;
import com.ralvalor.stems.application.StemzApplication;
import com.ralvalor.stems.main_activity.MainActivity;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import unnamed.Analytics;
import unnamed.CachedTrack;
import unnamed.ContentSource;
import unnamed.DemoRow;
import unnamed.DemoTrackAvailable;
import unnamed.DemoTrackItem;
import unnamed.DemoTrackMissing;
import unnamed.DemoTrackRepository;
import unnamed.DownloadState;
import unnamed.EntryFactory;
import unnamed.EventBus;
import unnamed.HomeLibraryMoreDataModel;
import unnamed.ImportStateHolder;
import unnamed.LibraryRepository;
import unnamed.LibrarySyncManager;
import unnamed.LibrarySyncState;
import unnamed.MainHandler;
import unnamed.SectionHeader;
import unnamed.SourceType;
import unnamed.SourcedRow;
import unnamed.SourcedTrackItem;
import unnamed.StemificationController;
import unnamed.StemifiedTrackCacheStorage;
import unnamed.SyncRepository;
import unnamed.SyncSettings;
import unnamed.SyncStatus;
import unnamed.TrackRef;
import unnamed.AccountKit;
import unnamed.AudioSourceType;
import unnamed.CreateStemsFinished;
import unnamed.CreatingStemsProjectEvent;
import unnamed.CreationStep;
import unnamed.StatusDownloadIdle;
import unnamed.AccountRepository;
import unnamed.AnalyticsTracker;
import unnamed.AppContainer2;
import unnamed.AppInfoProvider;
import unnamed.AppStateHolder;
import unnamed.IdleStatus;
import unnamed.RecordingStatus;
import unnamed.CreateStemsController;
import unnamed.FileDownloader;
import unnamed.HostContext;
import unnamed.InstrumentPreset;
import unnamed.InstrumentStore;
import unnamed.IntentLauncherAction;
import unnamed.LoggedOutState;
import unnamed.NetworkMonitor;
import unnamed.Navigator;
import unnamed.PendingPopupRequest;
import unnamed.PermissionPreferences;
import unnamed.PlayStore;
import unnamed.PreviewSession;
import unnamed.RecordingPermissionPresenter;
import unnamed.ResultContract;
import unnamed.SongEmpty;
import unnamed.StemMixer;
import unnamed.StemsType;
import unnamed.TrackErrorType;
import unnamed.TrackRepository;
import unnamed.UrlImportError;

/** The screens' jobs, each run from the program's start through the container's objects. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ScreensJobsTest {

    /**
     * Unwraps a Kotlin Lazy held by the container: the first call builds the object and later
     * calls return that same instance. The result is typed Object, so every caller casts it to the
     * type it expects.
     */
    private static Object get(kotlin.Lazy lazy) {
        return lazy.getValue();
    }

    /**
     * Polls at most 500 times, idling the main looper and then sleeping 10 ms each time, which is
     * about 5 seconds of real waiting. It never fails on timeout: the caller's next assertion
     * reports the failure.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle runs any tasks posted by the step that made the condition true, or by the
        // last step before the timeout.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user owns a premium product in the store stand-in (only a test does this) or none. */
    private static void setPaid(boolean paid) {
        // Clearing first keeps repeated calls from piling up entries; with paid false the list is
        // left empty.
        PlayStore.purchases.clear();
        if (paid) {
            // Owning the first catalogue entry's id is what counts as a premium purchase here.
            PlayStore.purchases.add(PlayStore.catalogue.get(0).id);
        }
    }

    /** A local HTTPS server (the link import upgrades http to https) whose certificate the JVM trusts. */
    private static HttpsServer httpsServer(File dir, byte[] audio) throws Exception {
        // Deleting any earlier keystore lets keytool generate into an empty file instead of
        // meeting the "local" alias from a previous run.
        File keys = new File(dir, "server.p12");
        keys.delete();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-keyalg", "RSA", "-alias", "local", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1",
                "-validity", "2", "-storetype", "PKCS12", "-keystore", keys.getPath(),
                "-storepass", "password", "-keypass", "password").redirectErrorStream(true).start();
        // Reading the merged output drains the pipe so keytool cannot block on a full buffer
        // before waitFor. An exit code other than 0 fails the test.
        keytool.getInputStream().readAllBytes();
        assertEquals(0, keytool.waitFor());
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keys)) {
            store.load(in, "password".toCharArray());
        }
        // The same PKCS12 file supplies the server's key material and, below, the JVM's trust
        // store.
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, "password".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        // Null trust managers and a null random source make the context use the defaults.
        ssl.init(kmf.getKeyManagers(), null, null);
        // JVM-wide properties make clients in this process trust the self-signed certificate. The
        // calling test clears them in its finally block.
        System.setProperty("javax.net.ssl.trustStore", keys.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "password");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        // Port 0 asks the OS for a free port, which is read back later with
        // getAddress().getPort(). A backlog of 0 uses the system default.
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        // Every path gets the same answer: status 200, an audio/mpeg content type and exactly
        // audio.length bytes.
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "audio/mpeg");
            exchange.sendResponseHeaders(200, audio.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(audio);
            }
        });
        // Once started, the server handles requests off the test thread until the caller stops it.
        server.start();
        return server;
    }

    /** URL import. */
    @Test
    public void urlImportDownloadsADirectLinkAndStartsAProjectAndRefusesStreamingAndEmpty() throws Exception {
        // The user is paid for this test; the finally block sets it back to unpaid.
        setPaid(true);
        StemzApplication app = AppStart.fresh();
        AppContainer2 c = AppContainer2.instance;
        NetworkMonitor rules = (NetworkMonitor) get(c.networkMonitor);
        // Waits until the network monitor reports full access. Offline, the import shows "No
        // network" instead, as urlImportRefusesNonLinksWhileBusyAndOffline checks.
        await(rules::hasFullAccess);
        CreateStemsController controller = (CreateStemsController) get(c.createStemsController);
        // The onboarded main screen is opened and walked through New song to the URL import
        // screen.
        MainHost main = MainHost.openOnboarded().click("New song").click("URL");

        // Input that is only spaces counts as empty, so Continue stays disabled.
        main.type("   ");
        assertFalse(main.enabled("Continue"));

        // A streaming-service page link is refused on the spot with the STREAMING_SERVICE error
        // text, and no local server is needed for it.
        main.type("https://soundcloud.com/artist/song").click("Continue");
        assertTrue(main.texts().toString(), main.texts().contains(UrlImportError.STREAMING_SERVICE.toString()));

        // The served bytes are 4096 zeros. Their content does not matter because the downloaded
        // file's MIME type is registered with the shadow retriever below.
        byte[] audio = new byte[4096];
        HttpsServer server = httpsServer(app.getCacheDir(), audio);
        // The song API on this machine fails: 500 to the song's POST files.
        java.util.List<String> asked = new java.util.concurrent.CopyOnWriteArrayList<>();
        // The recorded request list is a CopyOnWriteArrayList because the server thread appends to
        // it while the test thread reads it. Every request gets a 500 with no body, since -1 means
        // no response body.
        HttpServer api = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        api.createContext("/", exchange -> {
            asked.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        api.start();
        // commit writes synchronously, so the base URL is already stored when Continue triggers
        // the API call.
        app.getSharedPreferences("api_settings", 0).edit().putString("song_api_base_url", "http://127.0.0.1:" + api.getAddress().getPort() + "/").commit();
        try {
            // The downloader is expected to save under url_download, named after the link's last
            // path segment, song.mp3.
            File downloaded = new File(app.getCacheDir(), "url_download/song.mp3");
            // Robolectric's MediaMetadataRetriever does not decode real media, so the MIME type is
            // registered for exactly this file's data source. That lets the import accept the file
            // as audio/mpeg.
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, Uri.fromFile(downloaded)),
                    MediaMetadataRetriever.METADATA_KEY_MIMETYPE, "audio/mpeg");
            // The link uses http while the server speaks TLS; it only succeeds because the import
            // upgrades http to https.
            main.type("http://127.0.0.1:" + server.getAddress().getPort() + "/song.mp3").click("Continue");
            // The song is read and its remote project asked for; the song API's 500 fails the creation
            // step with the song kept (newSongFromARecordingRunsTheStemsJobsIntoTheLibrary runs it to the end).
            await(() -> controller.state instanceof CreatingStemsProjectEvent);
            // Exactly one request reached the API: the 500 on POST /files stopped the project
            // before any upload or song creation.
            assertEquals(java.util.Arrays.asList("POST /files"), asked);
            // On failure the message includes the screen texts, the controller state and the
            // downloader state.
            assertTrue(main.texts() + " " + controller.state + " " + ((FileDownloader) get(c.fileDownloader)).state, controller.state instanceof CreatingStemsProjectEvent);
            // The whole response arrived on disk: 4096 bytes served, 4096 bytes saved.
            assertEquals(audio.length, downloaded.length());
            // The title comes from the file name without its extension, so song.mp3 becomes
            // "song". The step that failed is the remote project creation.
            assertEquals("song", ((CreatingStemsProjectEvent) controller.state).info.title);
            assertEquals(CreationStep.CREATING_REMOTE_STEMS_PROJECT, ((CreatingStemsProjectEvent) controller.state).kind);
            // The link screen closes: the new-song screen is back.
            main.idle();
            // After the screen is idled, Continue is gone and the new-song screen's URL entry
            // shows again.
            assertFalse(main.texts().contains("Continue"));
            assertTrue(main.texts().contains("URL"));
            // The library's creating row tells the failure.
            java.util.List<String> rows = main.click("Back").click("Library").texts();
            // The row right after the PROJECTS header carries the failure as the name of
            // TrackErrorType.INTERNAL_ERROR.
            assertEquals(rows.toString(), TrackErrorType.INTERNAL_ERROR.name(), rows.get(rows.indexOf(ContentSource.PROJECTS.toString()) + 1));
        } finally {
            // Both servers are stopped and the paid flag and trust-store properties are reset even
            // when an assertion failed, so later tests in the same JVM do not inherit them.
            server.stop(0);
            api.stop(0);
            setPaid(false);
            System.clearProperty("javax.net.ssl.trustStore");
            System.clearProperty("javax.net.ssl.trustStorePassword");
            System.clearProperty("javax.net.ssl.trustStoreType");
        }
    }

    /** The stand-in song API's song: uploaded, or completed with its six stems once separated. */
    private static byte[] songJson(String base, String created, boolean separated) {
        try {
            org.json.JSONObject json = new org.json.JSONObject().put("id", "song-1")
                    .put("title", new org.json.JSONObject(created).getString("title")).put("status", separated ? "completed" : "uploaded");
            if (separated) {
                org.json.JSONObject split = new org.json.JSONObject();
                for (StemsType type : StemsType.values()) {
                    split.put(type.id, new org.json.JSONObject().put("download_url", base + "stems/" + type.id + ".opus"));
                }
                json.put("results", new org.json.JSONObject().put("split_6", split));
            }
            return json.toString().getBytes(StandardCharsets.UTF_8);
        } catch (org.json.JSONException e) {
            // JSONException is checked; wrapping it lets the server's handler lambda call this
            // without a throws clause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * A recording becomes a stems project in the library. The song API is a stand-in on this
     * machine: it takes the upload, creates the song, "separates" it when asked and serves the
     * embedded stems as its six split_6 stems.
     */
    @Test
    public void newSongFromARecordingRunsTheStemsJobsIntoTheLibrary() throws Exception {
        setPaid(true);
        StemzApplication app = AppStart.fresh();
        // The stems job needs network access, so the test waits for the monitor to allow it first.
        await(((NetworkMonitor) get(AppContainer2.instance.networkMonitor))::hasFullAccess);
        StemifiedTrackCacheStorage storage = (StemifiedTrackCacheStorage) get(AppContainer2.instance.stemsCacheStorage);
        // The storage must finish initializing before its track list is watched for the new song.
        await(() -> storage.state == DownloadState.INITIALIZED);
        // The embedded demo track's six stem files serve as the "separated" output.
        File stems = new File(app.getFilesDir(), "embedded_tracks/mala_mia");
        // Uploads are keyed by path tail ("f1") and by "song" for the creation body; a
        // ConcurrentHashMap is used because the server thread writes them.
        java.util.Map<String, byte[]> uploads = new java.util.concurrent.ConcurrentHashMap<>();
        // A one-element array gives the handler lambda a flag it can set even though the local
        // variable itself must stay effectively final.
        boolean[] separated = {false};
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The port is already bound by create, so the base URL can be built before start.
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Every request body is read in full before the response is sent, whether the route
            // uses it or not.
            byte[] in = exchange.getRequestBody().readAllBytes();
            byte[] out;
            if (path.equals("/files")) {
                // The file slot's upload URL points back at this same server, under /uploads/f1.
                out = ("{\"id\":\"f1\",\"upload_url\":\"" + base + "uploads/f1\"}").getBytes();
            } else if (path.startsWith("/uploads/")) {
                // substring(9) strips the nine characters of "/uploads/", leaving "f1" as the key.
                uploads.put(path.substring(9), in);
                out = "{}".getBytes();
            } else if (path.startsWith("/stems/")) {
                // substring(7) strips "/stems/", leaving "<id>.opus", the name of a file in the
                // demo folder.
                out = java.nio.file.Files.readAllBytes(new File(stems, path.substring(7)).toPath());
            } else if (path.equals("/start_separation")) {
                // Separation counts as requested only when the body names the quoted id "song-1".
                separated[0] = new String(in, StandardCharsets.UTF_8).contains("\"song-1\"");
                out = "{}".getBytes();
            } else {
                // Any other path is the song resource. A POST to /songs records the creation body,
                // and every later poll is answered from it with the current separation flag.
                if (path.equals("/songs")) {
                    uploads.put("song", in);
                }
                out = songJson(base, new String(uploads.get("song"), StandardCharsets.UTF_8), separated[0]);
            }
            // The body length is known up front, so a fixed-length response is sent.
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream o = exchange.getResponseBody()) {
                o.write(out);
            }
        });
        server.start();
        try {
            app.getSharedPreferences("api_settings", 0).edit().putString("song_api_base_url", base).commit();
            CreateStemsController controller = (CreateStemsController) get(AppContainer2.instance.createStemsController);
            StemificationController stemification = (StemificationController) get(AppContainer2.instance.stemificationController);
            // The user records, stops and shares the recording from its preview.
            MainHost main = record(app);
            // The file path is read while the status is still RecordingStatus; after Share it no
            // longer is.
            File recording = new File(((RecordingStatus) ((AppStateHolder) get(AppContainer2.instance.appStateHolder)).status).getPath());
            // Stop ends the recording and Share in its preview starts the stems job, because the
            // user is paid.
            main.click("Stop").click("Share");
            // Advances the looper up to 300 times by 500 ms of virtual time plus 20 ms of real
            // time, until the storage holds a track. It never fails inside the loop; the size
            // assertion below does.
            for (int i = 0; i < 300 && storage.tracks.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
                Thread.sleep(20);
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, storage.tracks.size());
            SourcedTrackItem track = storage.tracks.get(0);
            assertEquals("song-1", track.getId());
            assertTrue(track.getTitle().startsWith("Stemz_rec_"));
            assertEquals(SourceType.RECORD, track.getSource());
            // The bytes uploaded to f1 are exactly the recording's file.
            assertTrue(Arrays.equals(java.nio.file.Files.readAllBytes(recording.toPath()), uploads.get("f1")));
            // One stem per split_6 entry, six in all.
            assertEquals(6, track.getStems().size());
            for (StemsType type : StemsType.values()) {
                // Each cached stem is byte for byte the embedded file served for that type.
                assertTrue(Arrays.equals(java.nio.file.Files.readAllBytes(new File(stems, type.id + ".opus").toPath()),
                        java.nio.file.Files.readAllBytes(new File(storage.getAudioFilePath("song-1", type)).toPath())));
            }
            // The job ends with the controller finished, song-1 idle in stemification and exactly
            // one project counted as created.
            assertSame(CreateStemsFinished.INSTANCE, controller.state);
            assertSame(StatusDownloadIdle.INSTANCE, stemification.statuses.get("song-1").status);
            assertEquals(1, controller.createdProjects.createdCount);
            // The new track's title shows in the library reached from the player.
            assertTrue(main.texts().toString(), main.click("Back").click("Library").texts().contains(track.getTitle()));
        } finally {
            server.stop(0);
            setPaid(false);
        }
    }

    /** URL import's refusals: not a link, a project already being made, and no network. */
    @Test
    public void urlImportRefusesNonLinksWhileBusyAndOffline() {
        StemzApplication app = AppStart.fresh();
        AppContainer2 c = AppContainer2.instance;
        CreateStemsController controller = (CreateStemsController) get(c.createStemsController);
        // Opened without onboarding; the URL screen is reached the same way.
        MainHost main = MainHost.open().click("New song").click("URL");
        main.type("not a link").click("Continue");
        // Text that is not a link is refused with UNSUPPORTED_LINK.
        assertTrue(main.texts().toString(), main.texts().contains(UrlImportError.UNSUPPORTED_LINK.toString()));

        // Posting SongEmpty to the controller makes a project look in progress, so a valid link is
        // refused with the already-in-progress message.
        controller.post(SongEmpty.INSTANCE);
        main.type("https://example.com/song.mp3").click("Continue");
        String busy = app.getString(R.string.stemified_library__stemification_already_progress_error_message);
        assertTrue(main.texts().toString(), main.texts().contains(busy));

        // A null active network makes the device look offline.
        shadowOf((android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        // Continue again with the same link: now "No network" shows and the busy message is gone.
        main.click("Continue");
        assertFalse(main.texts().contains(busy));
        assertTrue(main.texts().toString(), main.texts().contains("No network"));
    }

    /** The library: the user's songs and the demo tracks with their states, a song's sync state, rename and delete with confirmation. */
    @Test
    public void libraryListsTheUserSongsThenTheDemoTracksShowsSyncAndRenamesAndDeletes() throws Exception {
        setPaid(true);
        StemzApplication app = AppStart.fresh();
        // The first start only prepares data that the second start will find.
        StemifiedTrackCacheStorage first = (StemifiedTrackCacheStorage) get(AppContainer2.instance.stemsCacheStorage);
        await(() -> first.state == DownloadState.INITIALIZED);
        // A song stemified in an earlier session: its stems on disk and its row in the database.
        for (StemsType type : StemsType.values()) {
            // Stems are copied to the paths the storage itself computes for song-1, with their
            // parent folders created first.
            File stem = new File(first.getAudioFilePath("song-1", type));
            stem.getParentFile().mkdirs();
            java.nio.file.Files.copy(new File(app.getFilesDir(), "embedded_tracks/mala_mia/" + type.id + ".opus").toPath(), stem.toPath());
        }
        // The database row is inserted on a separate thread, and join waits for it, so the row
        // exists before the next start.
        Thread insert = new Thread(() -> first.trackDao.insert(new CachedTrack("song-1", "My song", null, "FILES", 0L)));
        insert.start();
        insert.join();

        // The second start loads song-1 from its files and database row, as if it came from an
        // earlier session.
        AppStart.fresh();
        AppContainer2 c = AppContainer2.instance;
        StemifiedTrackCacheStorage storage = (StemifiedTrackCacheStorage) get(c.stemsCacheStorage);
        // Both storage initialization and network access are needed before the library is opened.
        await(() -> storage.state == DownloadState.INITIALIZED && ((NetworkMonitor) get(c.networkMonitor)).hasFullAccess());
        TrackRepository tracks = (TrackRepository) get(c.trackRepository);
        // The library screen, opened from the player: the user's songs, then the demo tracks.
        MainHost main = MainHost.openOnboarded().click("Library");
        java.util.List<String> rows = main.texts();
        // Rows are checked by position: each header is followed directly by its first item.
        int projects = rows.indexOf(ContentSource.PROJECTS.toString());
        int demos = rows.indexOf(ContentSource.DEMO_TRACKS.toString());
        assertTrue(rows.toString(), projects >= 0 && demos > projects);
        assertEquals("My song", rows.get(projects + 1));
        assertEquals("Mala Mía", rows.get(demos + 1));
        DemoTrackRepository demoRepository = (DemoTrackRepository) get(c.demoTrackRepository);
        assertSame(DemoTrackAvailable.INSTANCE, demoRepository.getState("mala_mia"));
        // The second demo item (index 1) has not been downloaded, unlike mala_mia.
        DemoTrackItem genre = (DemoTrackItem) demoRepository.getTrackItems().get(1);
        assertSame(DemoTrackMissing.INSTANCE, demoRepository.getState(genre.id));
        // Only a demo that isn't downloaded offers its download.
        assertTrue(rows.indexOf("Download") > rows.indexOf(genre.title));

        // The song's sync state: not synchronised while signed out (its banner). Offline, a tap tells so until
        // the user dismisses it; online, it opens the login.
        String backUp = app.getString(R.string.sync_banner__back_up__text);
        // The back-up banner sits between the projects header and the demo header, so it belongs
        // to the user's song.
        assertTrue(rows.toString(), rows.indexOf(backUp) > projects && rows.indexOf(backUp) < demos);
        android.net.ConnectivityManager network = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // The current network info is saved so it can be restored after the offline check.
        android.net.NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        main.click(backUp);
        // Offline, tapping the banner opens a dialog with the offline notice instead of the login.
        assertTrue(main.texts().toString(), main.shows("dialog") && main.texts().contains(app.getString(R.string.notice__offline)));
        main.clickInside("dialog", "OK");
        assertFalse(main.shows("dialog"));
        // Back online, the same tap opens the settings login placement.
        shadowOf(network).setActiveNetworkInfo(online);
        main.click(backUp);
        assertEquals("STMS#settings#login", leave(main, shadowOf(app).getNextStartedActivity()));

        // The song's title opens its sheet: rename there, then delete after the confirmation.
        assertFalse(main.shows("bottomSheet"));
        main.click("My song");
        assertTrue(main.shows("bottomSheet"));
        // Its sync row, while signed out, asks to sign in too, and stays.
        String syncNow = app.getString(R.string.library__track__contextual_menu__sync_now);
        // The sheet's sync row also opens the login while signed out, and the row is still shown
        // afterward.
        main.clickInside("bottomSheet", syncNow);
        assertEquals("STMS#settings#login", leave(main, shadowOf(app).getNextStartedActivity()));
        assertTrue(main.texts().contains(syncNow));
        // Tapping the title inside the sheet opens the rename popup; the new title is typed and
        // confirmed.
        main.clickInside("bottomSheet", "My song").type("Renamed").click(app.getString(R.string.rename__pop_up__validate_action));
        // The repository and the list row both show the new title, and the sheet closes.
        assertEquals("Renamed", tracks.tracks().get(0).title());
        assertFalse(main.shows("bottomSheet"));
        assertEquals("Renamed", main.texts().get(projects + 1));

        // Delete first shows a confirmation; nothing is removed until it is accepted.
        main.click("Renamed").clickInside("bottomSheet", app.getString(R.string.library__bottom_sheet_delete));
        assertTrue(main.texts().contains(app.getString(R.string.library__bottom_sheet_delete_confirmation)));
        main.clickInside("dialog", app.getString(R.string.delete__popup__validate_action));
        // The track leaves the list right away, but its files are removed later, hence the await.
        assertTrue(storage.tracks.isEmpty());
        assertFalse(main.texts().contains("Renamed"));
        await(() -> !new File(storage.getAudioFilePath("song-1", StemsType.VOCALS)).exists());
        assertFalse(new File(storage.getAudioFilePath("song-1", StemsType.VOCALS)).exists());
    }

    /** The placement that the main screen opened, which the user leaves with Back: its key. */
    static String leave(MainHost main, Intent placement) {
        // The main activity is paused first, as when another activity comes over it.
        main.controller.pause();
        org.robolectric.android.controller.ActivityController<PageContainerActivity> page =
                Robolectric.buildActivity(PageContainerActivity.class, placement).setup();
        page.get().onBackPressed();
        page.pause();
        // Main is resumed before the page is destroyed, matching the order of a real return, and
        // then idled so its resume work runs.
        main.controller.resume();
        page.stop().destroy();
        main.idle();
        // The key identifies which placement was opened, for example "STMS#settings#login".
        return placement.getStringExtra(PageContainerActivity.EXTRA_KEY_PLACEMENT_KEY);
    }

    /** Instrument presets. */
    @Test
    public void freePresetAppliesToTheMixerAndALockedOneOpensTheStore() throws Exception {
        // The user is unpaid, so presets other than the free one are locked.
        setPaid(false);
        StemzApplication app = AppStart.fresh();
        org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup(); // on screen: placements open over it
        AppContainer2 c = AppContainer2.instance;
        InstrumentStore store = (InstrumentStore) get(c.instrumentStore);
        StemMixer mixer = (StemMixer) get(c.stemMixer);
        // The active instruments are set to VOCALS alone, so the Load below visibly replaces them.
        store.activeInstruments.clear();
        store.activeInstruments.add(StemsType.VOCALS);
        MainHost main = MainHost.open().click("Library");
        // Unpaid, the library leads with what premium adds: Subscribe opens the store, close hides the card.
        assertEquals(app.getString(R.string.information__sync__subscribe__title), main.texts().get(0));
        // While unpaid, the library's first row is the subscribe card; its action opens the store
        // placement.
        main.click(app.getString(R.string.information__sync__subscribe__action_button_title));
        assertEquals("STMS#other#store", leave(main, shadowOf(app).getNextStartedActivity()));
        // Closing the card removes its title from the screen.
        main.clickIcon("close");
        assertFalse(main.texts().contains(app.getString(R.string.information__sync__subscribe__title)));
        main.click("Mala Mía");
        // The demo's preset screen starts with PRESET_1 at the top.
        assertEquals(InstrumentPreset.PRESET_1.toString(), main.texts().get(0));

        // A locked preset leaves PRESET_1 in place and starts the store placement instead.
        main.click(InstrumentPreset.PRESET_5.toString());
        assertEquals(InstrumentPreset.PRESET_1.toString(), main.texts().get(0));
        Intent store0 = shadowOf(app).getNextStartedActivity();
        assertNotNull(store0);
        assertEquals(PageContainerActivity.class.getName(), store0.getComponent().getClassName());
        assertEquals("STMS#other#store", store0.getStringExtra(PageContainerActivity.EXTRA_KEY_PLACEMENT_KEY));

        // Load replaces the list with PRESET_1's five instruments in this exact order and hands
        // mala_mia to the mixer.
        main.click("Load");
        assertEquals(Arrays.asList(StemsType.VOCALS, StemsType.BASS, StemsType.DRUMS, StemsType.PIANO, StemsType.GUITAR),
                store.activeInstruments);
        assertEquals("mala_mia", mixer.stems.getStemifiedTrackId());
        // The mixer prepares on its own thread, so the test waits for it to be ready.
        await(mixer::isReady);
        assertTrue(mixer.isReady());
        // Loaded, the player shows again.
        assertTrue(main.texts().contains("Library"));
    }

    /** The record-audio permission, asked from the record screen. */
    @Test
    public void recordingPermissionDeniedGrantedAndAskAgain() {
        StemzApplication app = AppStart.fresh();
        // Denied from the start, so the record screen's first Record asks the system.
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        PermissionPreferences prefs = (PermissionPreferences) get(AppContainer2.instance.permissionPreferences);
        MainHost main = MainHost.open().click("New song").click("Record");
        // Before any request, no Settings button shows.
        assertFalse(main.texts().toString(), main.texts().contains("Settings"));

        main.click("Record");
        // The first press requests RECORD_AUDIO and records that it has been asked.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(main.activity).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(prefs.getAsked());
        assertFalse(main.texts().contains("Settings"));

        // Asked once, no rationale left: only the settings screen can grant it.
        main.click("Record");
        // Robolectric gives no rationale. Once asked, the second press can only send the user to
        // the system settings, which the Settings button does.
        assertTrue(main.texts().toString(), main.texts().contains("Settings"));
        // The user comes back from the settings: still denied, then granted.
        main.controller.pause().resume();
        // Coming back while still denied keeps Settings. After the grant, the next resume
        // re-checks the permission and Settings disappears.
        main.idle();
        assertTrue(main.texts().contains("Settings"));
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        main.controller.pause().resume();
        main.idle();
        assertFalse(main.texts().toString(), main.texts().contains("Settings"));
    }

    /** Granted in the system's prompt, the recording starts. */
    @Test
    public void recordingStartsWhenThePromptGrantsThePermission() {
        StemzApplication app = AppStart.fresh();
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        AppStateHolder recorder = (AppStateHolder) get(AppContainer2.instance.appStateHolder);
        MainHost main = MainHost.open().click("New song").click("Record").click("Record");
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(main.activity).getLastRequestedPermission();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Robolectric does not deliver the prompt's answer itself, so the result is passed in by
        // hand. Grant code 0 is PackageManager.PERMISSION_GRANTED.
        main.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {0});
        main.idle();
        assertTrue(String.valueOf(recorder.status), recorder.status instanceof unnamed.RecordingStatus);
        // Stop ends the recording that the grant started.
        main.click("Stop");
    }

    /** The user records from the new-song screen (the microphone granted). */
    private static MainHost record(StemzApplication app) throws InterruptedException {
        // The microphone permission is granted before the screen opens, so Record starts recording
        // with no prompt.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainHost main = MainHost.openOnboarded().click("New song").click("Record").click("Record");
        // Recording starts asynchronously; "Recording" shows once it has begun.
        await(() -> main.texts().contains("Recording"));
        return main;
    }

    /** Discard or Back while recording asks first; Cancel records on, Delete stops the recording, deletes its file and closes the screen. */
    @Test
    public void recordingDiscardIsConfirmedFirst() throws Exception {
        StemzApplication app = AppStart.fresh();
        AppStateHolder recorder = (AppStateHolder) get(AppContainer2.instance.appStateHolder);
        // Discard asks first; Cancel closes the dialog and the recording goes on.
        MainHost main = record(app).click("Discard");
        assertTrue(main.texts().toString(), main.texts().contains("Delete this recording?"));
        main.clickInside("dialog", "Cancel");
        assertFalse(main.shows("dialog"));
        assertTrue(main.texts().contains("Recording"));
        // The file path is read before Delete, while the status is still RecordingStatus.
        File file = new File(((RecordingStatus) recorder.status).getPath());

        // Back while recording opens the same confirmation; its Delete sets the recorder idle,
        // removes the file and returns to the new-song screen.
        main.activity.onBackPressed();
        main.idle();
        main.clickInside("dialog", "Delete");
        assertSame(IdleStatus.INSTANCE, recorder.status);
        assertFalse(file.exists());
        assertTrue(main.texts().toString(), main.texts().contains("URL") && !main.texts().contains("Stop"));
    }

    /**
     * Stop ends the recording on screen, and its preview plays it; an unpaid user's Share asks for
     * premium (the store opens) and starts no stems job (a paid one's runs in newSongFromARecordingRunsTheStemsJobsIntoTheLibrary).
     */
    @Test
    public void stoppedRecordingPreviewsAndItsShareNeedsPremium() throws Exception {
        StemzApplication app = AppStart.fresh();
        AppContainer2 c = AppContainer2.instance;
        AppStateHolder recorder = (AppStateHolder) get(c.appStateHolder);
        MainHost main = record(app);
        String path = ((RecordingStatus) recorder.status).getPath();
        // Registers the recording's file URI with ShadowMediaPlayer as 2000 ms long with no
        // preparation delay, so the preview can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(new File(path).toURI().toString())), new ShadowMediaPlayer.MediaInfo(2000, 0));

        main.click("Stop");
        assertFalse(main.texts().toString(), main.texts().contains("Recording"));
        // After Stop the button is disabled, and Play switches to Pause.
        assertFalse(main.enabled("Stop"));
        main.click("Play");
        assertTrue(main.texts().toString(), main.texts().contains("Pause"));

        CreateStemsController controller = (CreateStemsController) get(c.createStemsController);
        Object before = controller.state;
        // Empties the queue of started activities, so the next read returns only what Share
        // starts.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        main.click("Share");
        // Unpaid, Share opens the store placement. The controller state stays the same object, the
        // recorder goes idle and the new-song screen returns.
        assertEquals("STMS#other#store", shadowOf(app).getNextStartedActivity().getStringExtra(PageContainerActivity.EXTRA_KEY_PLACEMENT_KEY));
        assertSame(before, controller.state);
        assertSame(IdleStatus.INSTANCE, recorder.status);
        assertTrue(main.texts().toString(), main.texts().contains("URL") && !main.texts().contains("Share"));
    }

    /** Support: logout and the support info block. */
    @Test
    public void supportLogsOutAndBuildsTheSupportInfoBlock() throws Exception {
        StemzApplication app = AppStart.fresh();
        AppContainer2 c = AppContainer2.instance;
        AccountRepository account = (AccountRepository) get(c.accountRepository);
        // A random address registers a new account on each run; the await waits for the signed-in
        // email.
        AccountKit.get(app).getManager().registerWithEmail(java.util.UUID.randomUUID() + "@example.com", "secret-pass1");
        await(() -> account.getAccountState().getEmail() != null);
        AppInfoProvider info = (AppInfoProvider) get(c.appInfoProvider);
        MainHost main = MainHost.open().click("Account");
        assertTrue(main.texts().contains("Logged in"));

        // Log out clears the session, and the fresh account state has no email.
        main.click("Log out");
        // The kit clears the session and fetches a fresh state: the account is no longer signed in.
        await(() -> account.getAccountState().getEmail() == null);
        assertNull(account.getAccountState().getEmail());
        main.idle();
        assertTrue(main.texts().toString(), main.texts().contains("Logged out"));
        // With nobody signed in, Log out is disabled.
        assertFalse(main.enabled("Log out")); // nobody to log out

        // The support id count is taken before the click, so exactly one new id can be checked.
        int sent = info.supportService.client.getSupportIds().size();
        main.click("Support info");
        // ANDROID_ID can be null under Robolectric. The block must then just be non-empty,
        // otherwise it must start with that id.
        String device = android.provider.Settings.Secure.getString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        // The support info block is the third text on the account screen.
        String block = main.texts().get(2);
        assertTrue(block, block.startsWith(device == null ? "" : device) && block.length() > 0);
        // The block stays encoded (no plain field shows); its support id is sent to the support client.
        assertFalse(block, block.contains("package name"));
        // The support id reaches the client asynchronously, so the count is awaited before it is
        // asserted.
        await(() -> info.supportService.client.getSupportIds().size() == sent + 1);
        assertEquals(sent + 1, info.supportService.client.getSupportIds().size());
    }
}
