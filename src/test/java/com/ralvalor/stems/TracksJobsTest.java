package com.ralvalor.stems;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import com.ralvalor.android.sdk.dynamic_screen.internal.page_container_activity.PageContainerActivity;
import com.ralvalor.stems.application.StemzApplication;
import com.ralvalor.stems.main_activity.MainActivity;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.security.KeyStore;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLooper;
import unnamed.AppContainer2;
import unnamed.AppUtil;
import unnamed.ChangeListener;
import unnamed.DemoTrack;
import unnamed.DemoTrackAvailable;
import unnamed.DemoTrackDownloading;
import unnamed.DemoTrackItem;
import unnamed.DemoTrackMissing;
import unnamed.DemoTrackRepository;
import unnamed.DispatchTask;
import unnamed.DownloadIdle;
import unnamed.DownloadState;
import unnamed.DownloadTask;
import unnamed.FileDownloader;
import unnamed.GenreCatalog;
import unnamed.LibraryRepository;
import unnamed.PlayStore;
import unnamed.SourceType;
import unnamed.SongRepository;
import unnamed.SourcedTrackItem;
import unnamed.StatusDownloadIdle;
import unnamed.StatusProcessingIdle;
import unnamed.StemificationController;
import unnamed.StemifiedTrackCacheStorage;
import unnamed.StemsType;
import unnamed.StemsTypeEntry;
import unnamed.TrackErrorType;
import unnamed.TrackItem;
import unnamed.TrackRepository;
import unnamed.UrlImportError;

/** The jobs of the track cache, the demo tracks, the URL download and the file provider, from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class TracksJobsTest {
    private HttpServer server;
    private final AtomicInteger requests = new AtomicInteger();

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
        PlayStore.purchases.clear();
        System.clearProperty("javax.net.ssl.trustStore");
        System.clearProperty("javax.net.ssl.trustStorePassword");
    }

    /** The link screen upgrades http links to https: a local https server, its certificate trusted by the app's client. */
    private void startHttpsServer() throws Exception {
        File dir = Files.createTempDirectory("tls").toFile();
        String keytool = System.getProperty("java.home") + "/bin/keytool";
        String keys = new File(dir, "server.p12").getPath();
        String cert = new File(dir, "server.cer").getPath();
        String trust = new File(dir, "trust.p12").getPath();
        for (String[] command : new String[][] {
                {keytool, "-genkeypair", "-alias", "local", "-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-ext", "SAN=IP:127.0.0.1",
                        "-validity", "2", "-storetype", "PKCS12", "-keystore", keys, "-storepass", "changeit"},
                {keytool, "-exportcert", "-alias", "local", "-keystore", keys, "-storepass", "changeit", "-file", cert},
                {keytool, "-importcert", "-noprompt", "-alias", "local", "-file", cert, "-storetype", "PKCS12", "-keystore", trust, "-storepass", "changeit"}}) {
            assertEquals(0, new ProcessBuilder(command).redirectErrorStream(true).start().waitFor());
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            store.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509");
        keyManagers.init(store, "changeit".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.start();
        server = https;
        System.setProperty("javax.net.ssl.trustStore", trust);
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
    }

    /** A start (or restart) of the app: the database singleton is closed first, as a process end would. */
    private static StemzApplication start() throws Exception {
        StemzApplication app = AppStart.fresh();
        StemifiedTrackCacheStorage storage = storage();
        for (int i = 0; i < 250 && storage.state != DownloadState.INITIALIZED; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(DownloadState.INITIALIZED, storage.state);
        return app;
    }

    private static StemifiedTrackCacheStorage storage() {
        return (StemifiedTrackCacheStorage) AppContainer2.instance.stemsCacheStorage.getValue();
    }

    /** Waits until a serial executor has run everything queued before. */
    private static void drain(Executor executor) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        executor.execute(done::countDown);
        assertTrue(done.await(20, TimeUnit.SECONDS));
    }

    /** Runs the main thread's tasks one at a time, noting a value after each. */
    private static <T> List<T> runMain(Supplier<T> value) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        List<T> seen = new ArrayList<>();
        for (int i = 0; i < 1000 && !main.isIdle(); i++) {
            main.runOneTask();
            seen.add(value.get());
        }
        return seen;
    }

    /** Serves body (or 404 for a path ending in /missing) at path on a local server; returns its port. */
    private int serve(String path, String type, String disposition, long length, byte[] body) throws Exception {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.start();
        }
        server.createContext(path, (HttpExchange exchange) -> {
            requests.incrementAndGet();
            if (type != null) exchange.getResponseHeaders().add("Content-Type", type);
            if (disposition != null) exchange.getResponseHeaders().add("Content-Disposition", disposition);
            if (exchange.getRequestURI().getPath().endsWith("/missing")) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.sendResponseHeaders(200, length);
                try (OutputStream out = exchange.getResponseBody()) {
                    if (body != null) out.write(body);
                } catch (java.io.IOException refused) {
                    // the client stops reading a refused body
                }
            }
            exchange.close();
        });
        return server.getAddress().getPort();
    }

    /** What the stemification does once a project's stems are downloaded (StemsActionHandler, DownloadStemsProject). */
    private static void addStemifiedTrack(StemifiedTrackCacheStorage storage, String id) throws Exception {
        for (StemsType type : StemsType.values()) {
            File stem = new File(storage.getAudioFilePath(id, type));
            stem.getParentFile().mkdirs();
            Files.write(stem.toPath(), new byte[] {1, 2, 3});
        }
        SourcedTrackItem track = new SourcedTrackItem(id, "Song", "Band", null, storage.getRequiredAudioFiles(id), 1000L, SourceType.URL);
        storage.executor.execute(new DownloadTask(storage, track, 1));
        storage.tracks.add(track);
    }

    @Test
    public void firstStartLoadsAnEmptyCacheAndListsTheEmbeddedDemoTrack() throws Exception {
        StemzApplication app = start();
        TrackRepository tracks = (TrackRepository) AppContainer2.instance.trackRepository.getValue();
        DemoTrackRepository demos = tracks.demoRepository;
        drain(demos.executor);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(tracks.storage.tracks.isEmpty());
        List<TrackItem> items = tracks.tracks();
        assertEquals(1 + GenreCatalog.genres.size(), items.size());
        DemoTrackItem embedded = (DemoTrackItem) items.get(0);
        assertEquals("mala_mia", embedded.id);
        assertEquals(6, embedded.stems.size());
        for (StemsTypeEntry stem : embedded.stems) {
            File file = new File(stem.path);
            assertTrue(stem.path, file.length() > 0 && file.getPath().startsWith(app.getFilesDir().getPath()));
        }
        assertSame(DemoTrackAvailable.INSTANCE, demos.getState("mala_mia"));
        assertSame(DemoTrackMissing.INSTANCE, demos.getState(((DemoTrackItem) items.get(1)).id));
    }

    @Test
    public void stemifiedTrackIsAddedUpdatedDeletedAndSurvivesARestart() throws Exception {
        start();
        StemifiedTrackCacheStorage storage = storage();
        String id = "track-1";
        addStemifiedTrack(storage, id);
        storage.updateTrack(id, "Renamed", "Other band", null);
        drain(storage.executor);

        start();
        storage = storage();
        assertEquals(1, storage.tracks.size());
        SourcedTrackItem back = storage.tracks.get(0);
        assertEquals(Arrays.asList("Renamed", "Other band", 1000L, SourceType.URL, 6),
                Arrays.asList(back.getTitle(), back.getCaption(), back.getStartAt(), back.getSource(), back.getStems().size()));

        storage.deleteTrack(id);
        assertTrue(storage.tracks.isEmpty());
        drain(storage.executor);
        assertFalse(new File(storage.getTrackDirectory(id)).exists());
        start();
        assertTrue(storage().tracks.isEmpty());
    }

    /** The library's demo rows: a genre demo that isn't downloaded offers its download, whose six stems arrive with progress; a failure offers it again. */
    @Test
    public void genreDemoDownloadsItsSixStemsWithProgressAndAFailureIsReported() throws Exception {
        start();
        DemoTrackRepository demos = (DemoTrackRepository) AppContainer2.instance.demoTrackRepository.getValue();
        int port = serve("/raw_files/", "application/octet-stream", null, 4, new byte[] {7, 7, 7, 7});
        System.setProperty(DispatchTask.DEMO_FILES_URL_PROPERTY, "http://127.0.0.1:" + port + "/raw_files/");
        try {
            MainHost main = MainHost.open().click("Library");
            DemoTrack track = (DemoTrack) GenreCatalog.genres.get(0);
            assertTrue(MainHost.clickAfter(main.activity.composition.root(), track.title, "Download"));
            drain(demos.executor);
            List<Object> states = runMain(() -> demos.getState(track.id));
            List<Float> progress = new ArrayList<>();
            for (Object state : states) if (state instanceof DemoTrackDownloading) progress.add(((DemoTrackDownloading) state).progress);
            assertEquals(Arrays.asList(0f, 1 / 6f, 2 / 6f, 3 / 6f, 4 / 6f, 5 / 6f, 1f), progress);
            assertSame(DemoTrackAvailable.INSTANCE, demos.getState(track.id));
            for (StemsType type : StemsType.values()) {
                assertArrayEquals(new byte[] {7, 7, 7, 7}, Files.readAllBytes(demos.getInstrumentFile(track, type).toPath()));
            }
            // The downloaded demo's row offers no download any more.
            List<String> rows = main.texts();
            DemoTrack failing = (DemoTrack) GenreCatalog.genres.get(1);
            assertEquals(failing.title, rows.get(rows.indexOf("Download") - 2));

            // A stem the server doesn't have: the row that showed the download offers it again.
            System.setProperty(DispatchTask.DEMO_FILES_URL_PROPERTY, "http://127.0.0.1:" + port + "/raw_files/missing?");
            main.clickAfter(failing.title, "Download");
            drain(demos.executor);
            main.idle();
            assertSame(DemoTrackMissing.INSTANCE, demos.getState(failing.id));
            rows = main.texts();
            assertEquals(failing.title, rows.get(rows.indexOf("Download") - 2));
            File first = demos.getInstrumentFile(failing, StemsType.values()[0]);
            assertFalse(first.exists() || new File(first.getPath() + ".tmp").exists());
        } finally {
            System.clearProperty(DispatchTask.DEMO_FILES_URL_PROPERTY);
        }
    }

    @Test
    public void demoDownloadFetchesOnlyTheMissingStemsAndIgnoresUnknownTracks() throws Exception {
        start();
        DemoTrackRepository demos = (DemoTrackRepository) AppContainer2.instance.demoTrackRepository.getValue();
        DemoTrack track = (DemoTrack) GenreCatalog.genres.get(2);
        // Two stems left by an earlier, interrupted download.
        for (StemsType type : new StemsType[] {StemsType.VOCALS, StemsType.BASS}) {
            File stem = demos.getInstrumentFile(track, type);
            stem.getParentFile().mkdirs();
            Files.write(stem.toPath(), new byte[] {1});
        }
        int port = serve("/raw_files/", null, null, 2, new byte[] {9, 9});
        System.setProperty(DispatchTask.DEMO_FILES_URL_PROPERTY, "http://127.0.0.1:" + port + "/raw_files/");
        try {
            demos.downloadTrack(track.id);
            drain(demos.executor);
            List<Object> states = runMain(() -> demos.getState(track.id));
            assertEquals(7, states.size());
            assertEquals(4, requests.get());
            assertSame(DemoTrackAvailable.INSTANCE, demos.getState(track.id));
            assertArrayEquals(new byte[] {1}, Files.readAllBytes(demos.getInstrumentFile(track, StemsType.VOCALS).toPath()));

            assertNull(demos.getState("no_such_track"));
            demos.downloadTrack("no_such_track");
            drain(demos.executor);
            assertNull(demos.getState("no_such_track"));
            assertEquals(4, requests.get());
        } finally {
            System.clearProperty(DispatchTask.DEMO_FILES_URL_PROPERTY);
        }
    }

    @Test
    public void urlDownloadWritesTheNamedFileWithProgressAndRefusesHtmlAndOversizeBodies() throws Exception {
        StemzApplication app = start();
        FileDownloader downloader = (FileDownloader) AppContainer2.instance.fileDownloader.getValue();
        MainHost screen = linkScreen();
        startHttpsServer();
        byte[] song = new byte[200_000];
        Arrays.fill(song, (byte) 3);
        int port = serve("/files/named.mp3", "audio/mpeg", "attachment; filename=\"My: Song.mp3\"", song.length, song);
        serve("/page", "text/html; charset=utf-8", null, 8, "<p>x</p>".getBytes());
        serve("/huge", "audio/mpeg", null, 50_000_001L, null);

        String base = "http://127.0.0.1:" + port;
        submit(screen, downloader, base + "/page");
        assertEquals(screen.texts().toString(), UrlImportError.UNSUPPORTED_LINK.toString(), shownError(screen));
        submit(screen, downloader, base + "/huge");
        assertEquals(screen.texts().toString(), UrlImportError.FILE_TOO_LARGE.toString(), shownError(screen));
        assertFalse(new File(app.getCacheDir(), "url_download/huge").exists());
        // A link that downloads closes the screen.
        List<Integer> progress = submit(screen, downloader, base + "/files/named.mp3");
        // The screen shows the download under way, then no progress once it is done.
        assertEquals(Integer.valueOf(0), progress.get(0));
        assertNull(progress.get(progress.size() - 1));
        File written = new File(app.getCacheDir(), "url_download/My_ Song.mp3");
        assertArrayEquals(song, Files.readAllBytes(written.toPath()));
        // The import sits behind the premium gate: unpaid, the store opens instead; so it does for a song that
        // another app shares, and that starts the app anew.
        assertEquals("STMS#other#store", ScreensJobsTest.leave(screen, shadowOf(app).getNextStartedActivity()));
        assertNull(shownError(screen));
        screen.controller.pause().stop().destroy();
        start();
        new MainHost(Robolectric.buildActivity(MainActivity.class, sent(app, "song.mp3")).setup().get()).idle();
        assertEquals("STMS#other#store", shadowOf(app).getNextStartedActivity().getStringExtra(PageContainerActivity.EXTRA_KEY_PLACEMENT_KEY));

    }

    /** The link typed and Continue pressed on the link screen; each progress it then shows, noted once. */
    private static List<Integer> submit(MainHost screen, FileDownloader downloader, String url) throws Exception {
        if (!screen.texts().contains("Continue")) {
            screen.click("URL");
        }
        screen.type(url);
        Integer last = shownProgress(screen);
        MainHost.clickIn(screen.activity.composition.root(), "Continue");
        drain(downloader.getHandler());
        List<Integer> shown = new ArrayList<>();
        for (Integer value : runMain(() -> shownProgress(screen))) {
            if (!java.util.Objects.equals(value, last)) {
                shown.add(value);
                last = value;
            }
        }
        return shown;
    }

    /** The link screen's texts: its error, its progress (empty while none), offline and failure notices, then Continue and Back; the error shown, if any. */
    private static String shownError(MainHost screen) {
        for (UrlImportError error : UrlImportError.values()) {
            if (screen.texts().contains(error.toString())) {
                return error.toString();
            }
        }
        return null;
    }

    private static Integer shownProgress(MainHost screen) {
        List<String> texts = screen.texts();
        String progress = texts.contains("Continue") ? texts.get(texts.indexOf("Continue") - 3) : "";
        return progress.isEmpty() ? null : Integer.valueOf(progress.replaceAll("\\D", ""));
    }

    /** The link screen as the user reaches it: New song, then URL. */
    private static MainHost linkScreen() {
        return MainHost.openOnboarded().click("New song").click("URL");
    }

    @Test
    public void urlDownloadNamesTheFileByHeaderOrLinkMapsFailuresAndDropsCancelledWork() throws Exception {
        StemzApplication app = start();
        FileDownloader downloader = (FileDownloader) AppContainer2.instance.fileDownloader.getValue();
        MainHost screen = linkScreen();
        startHttpsServer();
        String longName = new String(new char[120]).replace('\0', 'a') + ".flac";
        int port = serve("/", null, null, 2, new byte[] {1, 2});
        serve("/star", null, "attachment; filename=\"plain.mp3\"; filename*=UTF-8''M%C3%BAsica%20final.mp3", 2, new byte[] {1, 2});
        serve("/long", null, "attachment; filename=" + longName, 2, new byte[] {1, 2});
        String base = "https://127.0.0.1:" + port;
        File folder = new File(app.getCacheDir(), "url_download");

        submit(screen, downloader, base + "/gone/missing");
        assertEquals(screen.texts().toString(), UrlImportError.UNSUPPORTED_LINK.toString(), shownError(screen));
        submit(screen, downloader, "http://127.0.0.1:" + port + "/gone/missing");
        assertEquals(screen.texts().toString(), UrlImportError.HTTPS_UNAVAILABLE.toString(), shownError(screen));
        submit(screen, downloader, "https://127.0.0.1:1/song.mp3");
        assertEquals(screen.texts().toString(), UrlImportError.NETWORK.toString(), shownError(screen));

        for (String link : new String[] {"/star", "/dl/track%20two.wav", "/long", "/"}) submit(screen, downloader, base + link);
        List<String> names = Arrays.asList(folder.list());
        assertEquals(4, names.size());
        assertTrue(names.containsAll(Arrays.asList("M\u00fasica final.mp3", "track two.wav", longName.substring(0, 95) + ".flac")));
        assertTrue(names.stream().anyMatch(name -> name.startsWith("Stemz_url_")));

        // The screen closes while the result is on its way: neither progress nor the result shows.
        screen.click("URL");
        screen.type(base + "/late.mp3");
        MainHost.clickIn(screen.activity.composition.root(), "Continue");
        drain(downloader.getHandler());
        MainHost.clickIn(screen.activity.composition.root(), "Back");
        runMain(() -> null);
        assertSame(DownloadIdle.INSTANCE, downloader.state);
    }

    @Test
    public void cacheTellsTheLibraryOfRealChangesAndRefusesUnknownTracks() throws Exception {
        start();
        StemifiedTrackCacheStorage storage = storage();
        TrackRepository library = (TrackRepository) AppContainer2.instance.trackRepository.getValue();
        int[] changes = {0};
        library.addListener((ChangeListener) () -> changes[0]++);
        addStemifiedTrack(storage, "t2");

        storage.updateTrack("t2", "Song", "Band", null);
        assertEquals(0, changes[0]);
        storage.updateTrack("t2", "Song", "Band", 5L);
        assertEquals(1, changes[0]);
        assertEquals(5L, storage.tracks.get(0).getStartAt());
        assertThrows(IllegalStateException.class, () -> storage.updateTrack("nope", "x", null, null));
        assertThrows(IllegalStateException.class, () -> storage.deleteTrack("nope"));
        storage.deleteTrack("t2");
        assertEquals(2, changes[0]);
    }

    /** The share sheet's intent for a file of the app, as another app receives it (its content Uri in EXTRA_STREAM). */
    private static Intent share(StemzApplication app, File file) throws Exception {
        // The provider's roots are read once per process; each test has its own app directories.
        java.lang.reflect.Field roots = Class.forName("unnamed.FileUris").getDeclaredField("cache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getPath());
        return AppUtil.shareIntent(app, app.getString(R.string.file_provider_authority), paths).getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /**
     * The song API on this machine (the separation itself is server work): it takes the upload and the song, whose
     * title it keeps in title[0], and answers for song-1 with the status in status[0]; "completed" lists six split_6
     * stems, served from the embedded ones. It is set as the app's song API.
     */
    private void songApi(StemzApplication app, String[] status, String[] title) throws Exception {
        File stems = new File(app.getFilesDir(), "embedded_tracks/mala_mia");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] in = exchange.getRequestBody().readAllBytes();
            byte[] out;
            try {
                if (path.startsWith("/stems/")) {
                    out = Files.readAllBytes(new File(stems, path.substring(7)).toPath());
                } else if (path.startsWith("/songs")) {
                    if (path.equals("/songs")) title[0] = new JSONObject(new String(in, StandardCharsets.UTF_8)).getString("title");
                    JSONObject song = new JSONObject().put("id", "song-1").put("title", title[0]).put("status", status[0]);
                    JSONObject split = new JSONObject();
                    for (StemsType type : StemsType.values()) split.put(type.id, new JSONObject().put("download_url", base + "stems/" + type.id + ".opus"));
                    if (status[0].equals("completed")) song.put("results", new JSONObject().put("split_6", split));
                    out = song.toString().getBytes(StandardCharsets.UTF_8);
                } else {
                    out = new JSONObject().put("id", "f1").put("upload_url", base + "uploads/f1").toString().getBytes(StandardCharsets.UTF_8);
                }
            } catch (org.json.JSONException e) {
                throw new java.io.IOException(e);
            }
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream o = exchange.getResponseBody()) {
                o.write(out);
            }
        });
        server.start();
        app.getSharedPreferences("api_settings", 0).edit().putString("song_api_base_url", base).commit();
    }

    private static LibraryRepository library() {
        return (LibraryRepository) AppContainer2.instance.libraryRepository.getValue();
    }

    /** Runs the main thread until the song's stems project is known to the stemification side, and no further. */
    private static void awaitProject(StemificationController stemification) throws Exception {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 1000 && !stemification.statuses.containsKey("song-1"); i++) {
            if (main.isIdle()) Thread.sleep(20);
            else main.runOneTask();
        }
        assertTrue(stemification.statuses.containsKey("song-1"));
    }

    /**
     * Files another app shares, as the library screen shows them: one of another type shows its error; the next song
     * clears it, and its project shows with the song's title while it is separated; a failed separation's row tells
     * of the failure, and its title shows why until the user dismisses it.
     */
    @Test
    public void sharedFileOfAnotherTypeShowsItsErrorUntilTheNextSharedSongIsSeparated() throws Exception {
        StemzApplication app = start();
        String[] title = {null};
        String[] status = {"processing"};
        songApi(app, status, title);
        // Stemification is for subscribers: the user owns a premium product (the store stand-in, set by this test only).
        PlayStore.purchases.add(PlayStore.catalogue.get(0).id);
        try {
            // The library screen: no song in work, no error; the song in work's row shows its error; then the rows.
            MainHost library = MainHost.openOnboarded().click("Library");
            List<String> texts = library.texts();
            assertFalse(texts.toString(), texts.contains(TrackErrorType.NONE.name()));
            List<String> demos = texts.subList(texts.indexOf("DEMO_TRACKS"), texts.size());

            library.share(sent(app, "notes.txt"));
            texts = library.texts();
            assertEquals(TrackErrorType.FILE_MIME_TYPE_NOT_SUPPORTED_ERROR.name(), texts.get(texts.indexOf("PROJECTS") + 1));

            library.share(sent(app, "song.mp3"));
            for (int i = 0; i < 40 && !library.texts().contains("song"); i++) library.idle();
            texts = library.texts();
            int projects = texts.indexOf("PROJECTS");
            assertEquals(Arrays.asList("PROJECTS", "song", "Separating voice"), texts.subList(projects, projects + 3));
            assertEquals("song", title[0]);
            // The demo rows stay as they were, each under its own track.
            assertEquals(demos, texts.subList(texts.indexOf("DEMO_TRACKS"), texts.size()));

            status[0] = "error";
            String failed = app.getString(R.string.home_library__stems_project_row__status_error);
            for (int i = 0; i < 40 && !library.texts().contains(failed); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
                library.idle();
            }
            assertTrue(library.texts().toString(), library.texts().contains(failed));
            library.click("song");
            String why = app.getString(R.string.notice__project_error_network);
            assertTrue(library.texts().toString(), library.shows("dialog") && library.texts().contains(why));
            library.idle();
            assertTrue(library.shows("dialog"));
            library.clickInside("dialog", "OK");
            assertFalse(library.shows("dialog") || library.texts().contains(why));
        } finally {
            PlayStore.purchases.clear();
        }
    }

    /** Another app shares a file of this name (the embedded vocals' bytes) as audio, the type the main screen takes. */
    private static Intent sent(StemzApplication app, String name) throws Exception {
        File file = new File(app.getCacheDir(), "shared/" + name);
        file.getParentFile().mkdirs();
        Files.copy(new File(app.getFilesDir(), "embedded_tracks/mala_mia/vocals.opus").toPath(), file.toPath());
        Intent sent = share(app, file).setType("audio/*");
        assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(sent, 0).activityInfo.name);
        return sent;
    }

    /** Stems separated while the device went offline stay on the server; the project's row queues their download again. */
    @Test
    public void separatedProjectLeftUndownloadedIsQueuedAgainByItsRow() throws Exception {
        StemzApplication app = start();
        songApi(app, new String[] {"completed"}, new String[] {null});
        StemificationController stemification = (StemificationController) AppContainer2.instance.stemificationController.getValue();
        SongRepository queue = (SongRepository) AppContainer2.instance.songRepository.getValue();

        // A subscriber (the store stand-in, set by this test only) shares a song to the main screen; the separation's
        // answer arrives once the device is offline.
        PlayStore.purchases.add(PlayStore.catalogue.get(0).id);
        MainHost main = MainHost.openOnboarded();
        main.controller.newIntent(sent(app, "song.mp3"));
        awaitProject(stemification);
        drain(queue.executor);
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo online = ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        network.setActiveNetworkInfo(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(StatusProcessingIdle.INSTANCE, stemification.findProject("song-1").status);
        assertTrue(queue.actions.isEmpty() && storage().tracks.isEmpty());

        network.setActiveNetworkInfo(online);
        // The project's row says what waits for the user; its title queues the download again.
        main.click("Library");
        assertTrue(main.texts().toString(), main.texts().contains(app.getString(R.string.home_library__stems_project_row__status_processing_idle)));
        main.click(stemification.findProject("song-1").title);
        for (int i = 0; i < 500 && storage().tracks.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("song-1", storage().tracks.get(0).getId());
        assertSame(StatusDownloadIdle.INSTANCE, stemification.findProject("song-1").status);
        assertSame(storage().tracks.get(0), library().items().get(0));
        // The download's last updates reach the screen within this test, not the next one's start.
        main.idle();
    }

    @Test
    public void exportedFileIsSharedThroughTheFileProvider() throws Exception {
        StemzApplication app = start();
        File exported = new File(app.getCacheDir(), "export/Mala Mia (mix).wav");
        exported.getParentFile().mkdirs();
        Files.write(exported.toPath(), new byte[] {'R', 'I', 'F', 'F'});
        Intent share = share(app, exported);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals(app.getString(R.string.file_provider_authority), uri.getAuthority());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(new byte[] {'R', 'I', 'F', 'F'}, in.readAllBytes());
        }
    }
}
