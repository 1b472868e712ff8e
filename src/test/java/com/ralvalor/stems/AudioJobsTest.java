package com.ralvalor.stems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import com.ralvalor.android.sdk.dynamic_screen.internal.page_container_activity.PageContainerActivity;
import com.ralvalor.stems.application.StemzApplication;
import com.ralvalor.stems.audio_record_player.AudioRecordPlayerService;
import com.ralvalor.stems.main_activity.MainActivity;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import kotlin.Pair;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowService;
import unnamed.AccountRepository;
import unnamed.Analytics;
import unnamed.ApiInstrument;
import unnamed.AppStateHolder;
import unnamed.BpmSliderViewModel;
import unnamed.HostContext;
import unnamed.IdleStatus;
import unnamed.LoggedInState;
import unnamed.MaxEntitlement;
import unnamed.MetronomeDivision;
import unnamed.PitchSliderState;
import unnamed.PreviewSession;
import unnamed.RecordedStatus;
import unnamed.RecordingViewModel;
import unnamed.StemVolume;
import unnamed.StemsTypeEntry;
import unnamed.StemsUiUtils;
import unnamed.AnalyticsModule;
import unnamed.AnalyticsTracker;
import unnamed.AppContainer2;
import unnamed.ClockModule;
import unnamed.EmptyHandler;
import unnamed.ExportSheetHolder;
import unnamed.HandlerHolder;
import unnamed.InstrumentPreset;
import unnamed.InstrumentPresetPresenter;
import unnamed.InstrumentStore;
import unnamed.LoadObserverHolder;
import unnamed.NetworkMonitor;
import unnamed.ReviewManager;
import unnamed.Session;
import unnamed.SessionHolder;
import unnamed.StemMixer;
import unnamed.StemMixerViewModel;
import unnamed.TrackRepository;
import unnamed.UiNode;

/** The audio jobs, run from the program's start through the container's session, mixer and view models. */
@RunWith(RobolectricTestRunner.class)
public class AudioJobsTest {
    private StemzApplication app;
    private AppContainer2 c;
    private Session session;
    private StemMixer mixer;
    private MainHost main;

    @Before
    public void start() {
        app = AppStart.fresh();
        org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup(); // on screen: placements open over it
        c = AppContainer2.instance;
        session = (Session) c.session.getValue();
        mixer = (StemMixer) c.stemMixer.getValue();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Idles the main looper (and lets worker threads run) until the condition holds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The user opens the embedded demo track from the library and loads it from its presets screen: its stems load into the engine. */
    private void loadDemoTrack() throws InterruptedException {
        // "mala_mia" is the embedded track, its stems copied to filesDir at start.
        main = MainHost.open().click("Library").click("Mala Mía").click("Load");
        await(() -> session.playerLoaded && session.analysisFinished);
        main.idle();
    }

    @Test
    public void loadPlayPauseSeekAndEndOfFile() throws Exception {
        loadDemoTrack();
        float duration = session.engine.getDuration();
        assertEquals(4f, duration, 0.1f);

        main.clickIcon("play");
        idle(1000);
        assertTrue(main.showsIcon("pause"));
        assertTrue(main.texts().toString(), main.texts().contains("00:01"));

        main.clickIcon("pause");
        idle(50);
        float paused = session.engine.getPosition();
        idle(1000);
        assertTrue(main.showsIcon("play"));
        assertEquals(paused, session.engine.getPosition(), 0f);

        main.slide(null, 0.5f);
        idle(50);
        assertEquals(duration / 2, session.engine.getPosition(), 0.01f);

        main.clickIcon("play");
        idle(3000);
        assertTrue(main.showsIcon("play"));
        assertTrue(main.texts().toString(), main.texts().contains("-00:00"));
    }

    /** Where the tempo slider stands for a tempo: its steps run from bpm - ceil(bpm / 2), one BPM each. */
    private static float tempoFraction(int bpm, int tempo) {
        int half = (int) Math.ceil(bpm * 0.5f);
        return (tempo - (bpm - half)) / (2f * half);
    }

    /** The user opens the export sheet from the player, picks the format and clicks its Export: each screen shown until the export ends. */
    private List<List<String>> exportFromTheSheet(String format) throws InterruptedException {
        shadowOf(app).grantPermissions(StemsUiUtils.storagePermissions());
        main.click("Export").click(format);
        assertTrue(MainHost.clickAfter(main.activity.composition.root(), format, "Export")); // the sheet's Export, below the formats
        List<List<String>> shown = new ArrayList<>();
        boolean seen = false;
        for (int i = 0; i < 20000 && !(seen && !shown.get(shown.size() - 1).contains("Exporting…")); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            shown.add(main.texts());
            seen |= shown.get(shown.size() - 1).contains("Exporting…");
            Thread.sleep(1);
        }
        main.idle();
        shown.add(main.texts());
        return shown;
    }

    /** Exports the mix from the sheet in OPUS, closes the done dialog and returns the file that the user finds under the name. */
    private String exportOpus(String name) throws InterruptedException {
        exportFromTheSheet("OPUS");
        assertTrue(main.texts().toString(), main.texts().contains("Export complete"));
        main.clickInside("dialog", "Close");
        return exported(name).getPath();
    }

    /** An exported file as the user finds it: copied to Music/stemz. */
    private static File exported(String name) {
        File file = new File(new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_MUSIC), "stemz"), name);
        assertTrue(name, file.isFile());
        return file;
    }

    /** The export screen's progress bar, -1 while none shows. */
    private static float shownProgress(UiNode node) {
        UiNode bar = MainHost.first(node, n -> "linearProgress".equals(n.kind));
        return bar == null ? -1f : ((Number) bar.attributes.get("progress")).floatValue();
    }

    /** The mark beside the sheet's Export ("Plain.Selected" while the chosen format is one that the user hasn't paid for). */
    private static String exportMark(UiNode node) {
        for (UiNode child : node.children) {
            if ("Export".equals(child.attributes.get("text")) && "icon".equals(node.children.get(0).kind)) {
                return String.valueOf(node.children.get(0).attributes.get("image"));
            }
            String found = exportMark(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static float[] decode(String path) throws Exception {
        Method decode = Class.forName("com.ralvalor.sdk.android.audioengine.stemz.internal.OggOpusDecoder")
                .getDeclaredMethod("decode", byte[].class);
        decode.setAccessible(true);
        return (float[]) decode.invoke(null, (Object) Files.readAllBytes(new File(path).toPath()));
    }

    private static double dot(float[] a, float[] b) {
        double sum = 0;
        for (int i = 0; i < Math.min(a.length, b.length); i++) {
            sum += a[i] * b[i];
        }
        return sum;
    }

    /**
     * Each loaded stem's gain in an exported mix (the stems are near orthogonal): <mix, stem> / <stem, stem>; within
     * 0.2, as Opus keeps noise-like drums only perceptually (about 0.88 on a round trip) and the full mix clips.
     */
    private void assertGains(String mixPath, float... expected) throws Exception {
        float[] mix = decode(mixPath);
        List<?> stems = mixer.stems.getStems();
        for (int i = 0; i < stems.size(); i++) {
            float[] stem = decode(((StemsTypeEntry) stems.get(i)).path);
            assertEquals(((StemsTypeEntry) stems.get(i)).type.name(), expected[i], dot(mix, stem) / dot(stem, stem), 0.2);
        }
    }

    @Test
    public void muteSoloAndGainChangeTheExportedMix() throws Exception {
        loadDemoTrack();
        main.click("Vocals").click("Mute");
        main.slide("Bass", 0.5f);
        assertGains(exportOpus("Mala Mía.opus"), 0f, 0.5f, 1f, 1f, 1f, 1f);
        main.click("Drums").click("Solo");
        assertGains(exportOpus("Mala Mía (2).opus"), 0f, 0f, 1f, 0f, 0f, 0f);
        main.click("Solo");
        assertGains(exportOpus("Mala Mía (3).opus"), 0f, 0.5f, 1f, 1f, 1f, 1f);
    }

    /** A stem's "Export only": its export row's download opens the export sheet for that stem, whose export holds the stem alone. */
    @Test
    public void aStemsOwnExportWritesThatStemAlone() throws Exception {
        loadDemoTrack();
        shadowOf(app).grantPermissions(StemsUiUtils.storagePermissions());
        main.click("Bass").click(app.getString(R.string.instrument_action__export_only));
        assertTrue(main.texts().toString(), main.texts().contains("OPUS")); // the export row's options
        assertTrue(MainHost.first(main.activity.composition.root(), node -> "Plain.Download".equals(String.valueOf(node.attributes.get("image")))).click());
        main.idle();
        assertFalse(main.texts().contains(app.getString(R.string.instrument_action__export_only))); // the stem's row gives way to the export sheet
        assertTrue(MainHost.clickAfter(main.activity.composition.root(), "OPUS", "Export"));
        await(() -> main.texts().contains("Export complete"));
        assertGains(exported("Mala Mía_bass.opus").getPath(), 0f, 1f, 0f, 0f, 0f, 0f);
    }

    @Test
    public void tempoAndPitchWithinTheFreeLimitsAndPremiumPastThem() throws Exception {
        loadDemoTrack();
        int bpm = Math.round(session.engine.getBpm());
        assertEquals(120, bpm, 1); // the stems pulse at 120 BPM

        main.slide("Tempo", tempoFraction(bpm, bpm + 2));
        main.clickRow("0"); // the tuning tag opens the pitch sheet
        main.slide("Pitch", PitchSliderState.pitchToProgress(1f));
        float speed = (bpm + 2f) / bpm;
        assertEquals(speed, session.engine.getSpeed(), 1e-4f);
        assertEquals(1f, session.engine.getPitch(), 1e-4f);
        assertNull(shadowOf(app).getNextStartedActivity());

        main.slide("Tempo", tempoFraction(bpm, bpm + 10));
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(PageContainerActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("STMS#other#store", store.getStringExtra(PageContainerActivity.EXTRA_KEY_PLACEMENT_KEY));
        main.slide("Pitch", PitchSliderState.pitchToProgress(5f));
        assertNull(shadowOf(app).getNextStartedActivity()); // the store placement is started: the launcher opens no second one
        assertEquals(speed, session.engine.getSpeed(), 1e-4f);
        assertEquals(1f, session.engine.getPitch(), 1e-4f);

        // The change is heard: the exported mix is shorter by the speed ratio.
        float[] mix = decode(exportOpus("Mala Mía.opus"));
        assertEquals(4f / speed, mix.length / 48000f, 0.03f);
    }

    @Test
    public void exportTheMixWithProgressAndCancel() throws Exception {
        loadDemoTrack();
        List<List<String>> shown = exportFromTheSheet("OPUS");
        assertTrue(shown.toString(), shown.stream().anyMatch(texts -> texts.contains("Exporting…")));
        assertFalse(main.texts().contains("Exporting…"));
        assertTrue(main.texts().toString(), main.texts().contains("Export complete"));
        assertEquals(192000, decode(exported("Mala Mía.opus").getPath()).length, 960);
        main.clickInside("dialog", "Close");
        assertFalse(main.texts().contains("Export complete"));
        // A second export of the song keeps the first file: its own is numbered.
        assertEquals(192000, decode(exportOpus("Mala Mía (2).opus")).length, 960);

        // Another export: the screen shows its progress, then the user cancels it well before its end (the user tries
        // again should the export, a fraction of a second, be past its half when the screen shows it).
        File cache = new File(app.getCacheDir(), "export");
        File music = exported("Mala Mía.opus").getParentFile();
        float progress = -1f;
        int kept = 0;
        for (int attempt = 0; attempt < 10 && !(progress > 0f && progress < 0.5f); attempt++) {
            if (attempt > 0) {
                await(() -> main.texts().contains("Export complete"));
                main.clickInside("dialog", "Close");
            }
            kept = cache.list().length;
            main.click("Export");
            assertTrue(MainHost.clickAfter(main.activity.composition.root(), "OPUS", "Export"));
            for (int i = 0; i < 100000 && shownProgress(main.activity.composition.root()) <= 0f && !main.texts().contains("Export complete"); i++) {
                idle(100);
            }
            progress = shownProgress(main.activity.composition.root());
        }
        assertTrue(progress > 0f && progress < 0.5f);
        main.click("Cancel");
        int files = kept;
        await(() -> cache.list().length == files); // the cancelled export's file is deleted
        main.idle();
        assertFalse(main.texts().contains("Exporting…"));
        assertFalse(main.texts().contains("Export complete"));
        assertEquals(files, music.list().length);
    }

    /** Without the storage permission the sheet's Export asks for it (and exports nothing); granted in the prompt, Export writes the file. */
    @Test
    public void exportAsksForTheStoragePermissionAndRunsOnceGranted() throws Exception {
        loadDemoTrack();
        main.click("Export").click("OPUS");
        assertTrue(MainHost.clickAfter(main.activity.composition.root(), "OPUS", "Export"));
        main.idle();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(main.activity).getLastRequestedPermission();
        assertEquals(java.util.Arrays.asList(StemsUiUtils.storagePermissions()), java.util.Arrays.asList(request.requestedPermissions));
        assertFalse(main.texts().contains("Exporting…"));
        shadowOf(app).grantPermissions(request.requestedPermissions);
        main.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {0});
        assertEquals(192000, decode(exportOpus("Mala Mía.opus")).length, 960);
    }

    @Test
    public void recordWithTheForegroundServiceAndStop() throws Exception {
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO");
        AppStateHolder recorder = (AppStateHolder) c.appStateHolder.getValue();
        main = MainHost.open().click("New song").click("Record").click("Record");
        await(() -> main.texts().contains("Recording"));

        // The system starts the service that the recorder asked for; it goes to the foreground with its notification.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AudioRecordPlayerService.class.getName(), started.getComponent().getClassName());
        ServiceController<AudioRecordPlayerService> service = Robolectric.buildService(AudioRecordPlayerService.class, started).create();
        ShadowService shadow = shadowOf(service.get());
        assertEquals("audio_record_player_channel_id", shadow.getLastForegroundNotification().getChannelId());
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("audio_record_player_channel_id"));
        Intent open = shadowOf(shadow.getLastForegroundNotification().contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());

        Thread.sleep(300);
        idle(100);
        main.idle();
        assertTrue(main.texts().get(0), main.texts().get(0).compareTo("00:00:20") > 0);
        main.click("Stop");
        RecordedStatus recorded = (RecordedStatus) recorder.status;
        File file = new File(recorded.getPath());
        assertTrue(file.length() > 44 + 2 * 48000 / 5);
        assertTrue(recorded.waveform.size() >= 24 / 5); // one peak per 1/24 s
        assertEquals(AudioRecordPlayerService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy();
    }

    @Test
    public void premiumFormatsAndLimitsOpenTheStoreUnpaidAndRunPaid() throws Exception {
        loadDemoTrack();
        shadowOf(app).grantPermissions(StemsUiUtils.storagePermissions());
        main.click("Export").click("WAV");
        assertEquals("Plain.Selected", exportMark(main.activity.composition.root())); // marked: not paid for
        assertTrue(MainHost.clickAfter(main.activity.composition.root(), "WAV", "Export"));
        main.idle();
        assertEquals("STMS#other#store", shadowOf(app).getNextStartedActivity().getStringExtra(PageContainerActivity.EXTRA_KEY_PLACEMENT_KEY));
        assertFalse(main.texts().contains("Exporting…"));

        // A paying user (set by the test alone): no marks, no store, the change applies past the free limits.
        ((AccountRepository) c.accountRepository.getValue()).updateState(new LoggedInState(null, Collections.singletonList(MaxEntitlement.INSTANCE)));
        main.idle();
        assertEquals("Outlined.Unselected", exportMark(main.activity.composition.root())); // the open sheet lists its formats anew
        exportFromTheSheet("WAV");
        assertEquals("Outlined.Unselected", exportMark(main.activity.composition.root()));
        assertTrue(main.texts().toString(), main.texts().contains("Export complete"));
        byte[] wav = Files.readAllBytes(exported("Mala Mía.wav").toPath());
        assertEquals("RIFF", new String(wav, 0, 4, "US-ASCII"));
        assertEquals(44 + 2 * 192000, wav.length);
        main.clickInside("dialog", "Close");

        int bpm = Math.round(session.engine.getBpm());
        main.slide("Tempo", tempoFraction(bpm, bpm + 10));
        main.clickRow("0");
        main.slide("Pitch", PitchSliderState.pitchToProgress(5f));
        assertEquals((bpm + 10f) / bpm, session.engine.getSpeed(), 1e-4f);
        assertEquals(5f, session.engine.getPitch(), 1e-4f);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void skipsClampToTheTrackAndClosingUnloadsIt() throws Exception {
        loadDemoTrack();
        main.clickIcon("+15s"); // 15 s on a 4 s track: the end, capped at 0.99 so that it does not end at once
        assertTrue(main.texts().toString(), main.texts().contains("-00:00"));
        assertEquals(0.99f * 4f, session.engine.getPosition(), 1e-3f);
        main.clickIcon("-15s");
        assertEquals(0f, session.engine.getPosition(), 0f);

        int bpm = Math.round(session.engine.getBpm());
        main.slide("Tempo", tempoFraction(bpm, bpm + 1));
        assertEquals((bpm + 1f) / bpm, session.engine.getSpeed(), 1e-4f);
        main.click("Close");
        await(() -> !session.playerLoaded);
        assertNull(mixer.stems);
        assertEquals(0f, session.engine.getDuration(), 0f);
        assertEquals(1f, session.engine.getSpeed(), 0f);
        main.idle(); // the player shows empty: no title, no BPM, no free range
        assertFalse(main.texts().toString(), main.texts().contains("Mala Mía") || main.texts().contains("121 BPM"));
        assertFalse(main.texts().contains("-2 – +2 BPM"));
    }

    @Test
    public void recorderStartsNothingWithoutThePermissionAndIgnoresStopAndDiscardWhileIdle() throws Exception {
        AppStateHolder recorder = (AppStateHolder) c.appStateHolder.getValue();
        main = MainHost.open().click("New song").click("Record").click("Record");
        assertEquals(IdleStatus.INSTANCE, recorder.status);
        assertNull(shadowOf(app).getNextStartedService());
        assertFalse(main.enabled("Stop"));
        main.click("Discard");
        assertEquals(IdleStatus.INSTANCE, recorder.status);
        assertTrue(main.texts().toString(), main.texts().contains("Record"));
    }

    @Test
    public void tempoSheetFollowsTheAnalysisAndTheMetronome() throws Exception {
        main = MainHost.open().slide("Tempo", 0.51f); // before a track is loaded: no BPM, the slider moves nothing
        assertEquals(1f, session.engine.getSpeed(), 0f);

        main.click("Library").click("Mala Mía").click("Load");
        await(() -> session.playerLoaded && session.analysisFinished);
        main.idle();
        assertTrue(main.texts().toString(), main.texts().contains("120 BPM") && main.texts().contains("-2 – +2 BPM"));
        UiNode bpmText = MainHost.first(main.activity.composition.root(), node -> "120 BPM".equals(node.attributes.get("text")));
        UiNode metronomeIcon = MainHost.first(main.activity.composition.root(), node -> node.attributes.get("image") instanceof unnamed.Painter
                && ((unnamed.Painter) node.attributes.get("image")).resourceId == R.drawable.core_view_player_view_metronome);
        assertEquals(((unnamed.ParagraphHolder) bpmText.attributes.get("style")).brush.color, metronomeIcon.attributes.get("tint")); // the tag's icon takes its colour
        assertFalse(main.shows("bottomSheet"));
        main.clickRow("120 BPM"); // the metronome tag opens the time & pitch sheet
        assertTrue(main.texts().toString(), main.texts().contains("120") && main.texts().contains("Metronome"));
        assertTrue(main.shows("bpmPicker"));

        main.click("Metronome").click("2").slide("Volume", 0.5f);
        assertTrue(session.engine.isMetronomeActive());
        assertEquals(MetronomeDivision.EIGHTH, unnamed.Session.toDivision(session.engine.getMetronomeSubdivision()));
        assertEquals(0.5f, unnamed.Session.convertTempo(session.engine.getMetronomeGain()), 1e-3f);
    }

    /** The time & pitch sheet's BPM picker, the player's BPM tag and its Tempo slider show one tempo; Back closes a sheet, not the app. */
    @Test
    public void thePickerTheTagAndTheSliderShowOneTempoAndBackClosesTheSheets() throws Exception {
        loadDemoTrack();
        main.clickRow("120 BPM");
        UiNode picker = MainHost.first(main.activity.composition.root(), node -> "bpmPicker".equals(node.kind));
        ((kotlin.jvm.functions.Function1) picker.attributes.get("onBpmChange")).invoke(121);
        main.idle();
        assertEquals(121f / 120f, session.engine.getSpeed(), 1e-4f);
        assertTrue(main.texts().toString(), main.texts().contains("121 BPM"));
        main.slide("Tempo", tempoFraction(120, 120)); // the old value back, from the slider
        assertEquals(1f, session.engine.getSpeed(), 1e-4f);
        assertEquals("120", MainHost.first(main.activity.composition.root(), node -> "bpmPicker".equals(node.kind)).attributes.get("text"));

        main.activity.onBackPressed();
        main.idle();
        assertFalse(main.shows("bpmPicker"));
        main.click("Export").activity.onBackPressed(); // the export sheet
        main.idle();
        assertFalse(main.texts().contains("OPUS"));
        assertFalse(main.activity.isFinishing());
    }

    /** The player's tags follow the states: the pitch's semitones (its tag opens the pitch sheet); no tempo ("-") for a track whose beat isn't found. */
    @Test
    public void theTagsShowThePitchAndNoTempoWithoutABeat() throws Exception {
        loadDemoTrack();
        assertFalse(main.texts().contains("Pitch"));
        main.clickRow("0"); // the tuning tag opens the pitch sheet; Back closes it
        main.slide("Pitch", unnamed.PitchSliderState.pitchToProgress(1f));
        assertTrue(main.texts().toString(), main.texts().contains("+1") && main.texts().contains("1") && main.texts().contains("120 BPM"));
        main.activity.onBackPressed();
        main.idle();
        assertFalse(main.texts().toString(), main.texts().contains("Pitch") || main.texts().contains("+1"));
        load(1, stem("a440", tone(440, 0.3, 1)));
        main.idle();
        assertTrue(main.texts().toString(), main.texts().contains("-") && !main.texts().contains("0 BPM"));
    }

    @Test
    public void aPresetGroupsTheOtherStemsUnderOtherInTheMixerAndTheExport() throws Exception {
        main = MainHost.open().click("Library").click("Mala Mía");
        main.click(InstrumentPreset.PRESET_5.toString()); // locked for a user who hasn't paid: the store opens
        assertEquals(InstrumentPreset.PRESET_1.toString(), main.texts().get(0));
        assertNotNull(shadowOf(app).getNextStartedActivity());

        ((AccountRepository) c.accountRepository.getValue()).updateState(new LoggedInState(null, Collections.singletonList(MaxEntitlement.INSTANCE)));
        main.click(InstrumentPreset.PRESET_5.toString()).click("Load"); // vocals and the rest
        await(() -> session.playerLoaded);
        main.idle();
        // The mixer's rows: vocals and other only.
        assertTrue(main.texts().toString(), main.texts().contains("Vocals") && main.texts().contains("Other"));
        assertFalse(main.texts().contains("Bass"));

        // Muting Other silences every stem but the vocals in the exported mix.
        main.click("Other").click("Mute");
        assertGains(exportOpus("Mala Mía.opus"), 1f, 0f, 0f, 0f, 0f, 0f);
    }

    // ---- The engine that the start made, on small stems made here (16-bit WAV at 48 kHz) ----

    private String stem(String name, float[] samples) throws Exception {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + 2 * samples.length).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + 2 * samples.length).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(48000).putInt(96000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(2 * samples.length);
        for (float v : samples) {
            b.putShort((short) Math.round(v * 32767));
        }
        File file = new File(app.getCacheDir(), name + ".wav");
        Files.write(file.toPath(), b.array());
        return file.getPath();
    }

    private static float[] tone(double hz, double amp, double seconds) {
        float[] x = new float[(int) (48000 * seconds)];
        for (int i = 0; i < x.length; i++) {
            x[i] = (float) (amp * Math.sin(2 * Math.PI * hz * i / 48000));
        }
        return x;
    }

    /** A decaying noise burst on each beat. */
    private static float[] clicks(double bpm, double seconds) {
        float[] x = new float[(int) (48000 * seconds)];
        java.util.Random random = new java.util.Random(1);
        for (double beat = 0; beat < x.length; beat += 48000 * 60 / bpm) {
            for (int i = 0; i < 480 && (int) beat + i < x.length; i++) {
                x[(int) beat + i] = (float) (0.8 * Math.exp(-i / 60.0) * (random.nextDouble() * 2 - 1));
            }
        }
        return x;
    }

    /** A kick on beats 1 and 3, a snare on 2 and 4, a hi-hat between the beats. */
    private static float[] drums(double bpm, double seconds) {
        float[] x = new float[(int) (48000 * seconds)];
        java.util.Random random = new java.util.Random(2);
        int eighth = 0;
        for (double at = 0; at < x.length; at += 24000 * 60 / bpm, eighth++) {
            for (int i = 0; i < 4800 && (int) at + i < x.length; i++) {
                double noise = random.nextDouble() * 2 - 1;
                x[(int) at + i] += (float) (eighth % 4 == 0 ? 0.9 * Math.exp(-i / 1500.0) * Math.sin(2 * Math.PI * (60 + 80 * Math.exp(-i / 300.0)) * i / 48000)
                        : eighth % 4 == 2 ? 0.5 * Math.exp(-i / 800.0) * noise : 0.15 * Math.exp(-i / 150.0) * noise);
            }
        }
        return x;
    }

    /** The amplitude of the tone at hz over the middle half of x. */
    private static double level(float[] x, double hz) {
        double re = 0, im = 0;
        for (int i = x.length / 4; i < 3 * x.length / 4; i++) {
            re += x[i] * Math.cos(2 * Math.PI * hz * i / 48000);
            im += x[i] * Math.sin(2 * Math.PI * hz * i / 48000);
        }
        return 4 * Math.hypot(re, im) / x.length;
    }

    /** The mixer loads these stems as the demo track's (the track that the start lists) and the engine analyses them. */
    private void load(float seconds, String... paths) throws InterruptedException {
        List<Object> entries = new ArrayList<>();
        for (int i = 0; i < paths.length; i++) {
            entries.add(new unnamed.StemsTypeEntry(paths[i], unnamed.StemsType.values()[i]));
        }
        mixer.load(new unnamed.PlayerTrack("mala_mia", entries));
        await(() -> session.analysisFinished && session.engine.getDuration() == seconds);
    }

    @Test
    public void flacExportsTheMixAndM4aAndAacEndAsFailedExports() throws Exception {
        load(1, stem("a440", tone(440, 0.3, 1)));
        File flac = new File(app.getCacheDir(), "mix.flac");
        session.engine.exportMix(flac.getPath());
        org.jflac.FLACDecoder decoder = new org.jflac.FLACDecoder(Files.newInputStream(flac.toPath()));
        java.io.ByteArrayOutputStream pcm = new java.io.ByteArrayOutputStream();
        decoder.addPCMProcessor(new org.jflac.PCMProcessor() {
            @Override
            public void processStreamInfo(org.jflac.metadata.StreamInfo info) {
                assertEquals(48000, info.getSampleRate());
            }

            @Override
            public void processPCM(org.jflac.util.ByteData data) {
                pcm.write(data.getData(), 0, data.getLen());
            }
        });
        decoder.decode();
        java.nio.ShortBuffer shorts = java.nio.ByteBuffer.wrap(pcm.toByteArray()).order(java.nio.ByteOrder.LITTLE_ENDIAN).asShortBuffer();
        float[] decoded = new float[shorts.remaining()];
        for (int i = 0; i < decoded.length; i++) {
            decoded[i] = shorts.get(i) / 32768f;
        }
        assertEquals(48000, decoded.length);
        assertEquals(0.3, level(decoded, 440), 0.01);

        for (String name : new String[]{"mix.m4a", "mix.aac"}) {
            try {
                session.engine.exportMix(new File(app.getCacheDir(), name).getPath());
                throw new AssertionError(name + " exported");
            } catch (IllegalStateException expected) {
                assertTrue(expected.getMessage(), expected.getMessage().startsWith("Unsupported export format"));
            }
            assertFalse(session.engine.isExporting());
        }
    }

    @Test
    public void aFailedExportClearsTheExportingState() throws Exception {
        loadDemoTrack();
        List<List<String>> shown = exportFromTheSheet("M4A");
        assertTrue(shown.toString(), shown.stream().anyMatch(texts -> texts.contains("Exporting…")));
        assertFalse(main.texts().contains("Exporting…"));
        assertFalse(main.texts().contains("Export complete"));
    }

    @Test
    public void aFasterTempoKeepsEveryTone() throws Exception {
        float[] low = tone(110, 0.2, 2), high = tone(660, 0.15, 2), mix = new float[low.length];
        for (int i = 0; i < mix.length; i++) {
            mix[i] = low[i] + high[i];
        }
        load(2, stem("tones", mix));
        session.engine.setSpeed(1.2f);
        File out = new File(app.getCacheDir(), "fast.opus");
        session.engine.exportMix(out.getPath());
        float[] decoded = decode(out.getPath());
        assertEquals(2 / 1.2f, decoded.length / 48000f, 0.03f);
        assertEquals(0.2, level(decoded, 110), 0.02);
        assertEquals(0.15, level(decoded, 660), 0.02);
    }

    @Test
    public void theBpmIsTheBeatOfClicksAndDrumsUnderSteadyTones() throws Exception {
        float[] tones = tone(110, 0.15, 6);
        for (double hz : new double[]{220, 330, 440, 660, 880}) {
            float[] t = tone(hz, 0.15, 6);
            for (int i = 0; i < t.length; i++) {
                tones[i] += t[i];
            }
        }
        String steady = stem("tones", tones);
        load(6, steady); // steady tones with no beat: no tempo
        assertEquals(0f, session.engine.getBpm(), 0f);
        load(6, steady, stem("clicks135", clicks(135, 6)));
        await(() -> session.engine.getBpm() > 0);
        assertEquals(135f, session.engine.getBpm(), 1f);
        load(7, steady, stem("drums100", drums(100, 7)));
        await(() -> session.engine.getBpm() > 0);
        assertEquals(100f, session.engine.getBpm(), 1f);
    }

    @Test
    public void discardingAFinishedRecordingDeletesItsFile() throws Exception {
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO");
        AppStateHolder recorder = (AppStateHolder) c.appStateHolder.getValue();
        main = MainHost.open().click("New song").click("Record").click("Record");
        await(() -> recorder.status instanceof unnamed.RecordingStatus);
        main.click("Stop");
        File file = new File(((RecordedStatus) recorder.status).getPath());
        assertTrue(file.isFile());
        main.click("Discard");
        assertFalse(file.exists());
        assertEquals(IdleStatus.INSTANCE, recorder.status);
    }

    @Test
    public void theMetronomeClicksOnTheBeatsWhilePlaying() throws Exception {
        load(3, stem("beat", clicks(120, 3))); // 120 BPM: a click each 24000 frames
        session.engine.setGain(0f, 0); // the stem itself is silent: what plays is the metronome
        File click = new File(app.getCacheDir(), "click.opus");
        try (java.io.InputStream in = app.getAssets().open("metronome/click.opus")) {
            Files.copy(in, click.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        session.engine.loadMetronomeSound(click.getPath());
        java.io.ByteArrayOutputStream played = new java.io.ByteArrayOutputStream();
        org.robolectric.shadows.ShadowAudioTrack.addAudioDataListener((track, audio, format) -> played.write(audio, 0, audio.length));
        session.engine.play();
        idle(1000);
        int from = played.size() / 2; // one second in: a beat
        assertTrue(from > 47000);
        assertEquals(0f, peak(played.toByteArray(), 0, from), 0f); // the metronome is off
        session.engine.setMetronomeActive(true);
        idle(1000);
        byte[] pcm = played.toByteArray();
        float[] onBeat = {0f, 0f}; // the peak near the beats, and between them
        for (int frame = from; frame < pcm.length / 2; frame++) {
            int phase = (frame - from) % 24000;
            int at = phase < 2000 ? 0 : phase > 3000 && phase < 23000 ? 1 : -1;
            if (at >= 0) {
                onBeat[at] = Math.max(onBeat[at], peak(pcm, frame, frame + 1));
            }
        }
        assertTrue(onBeat[0] > 0.1f);
        assertEquals(0f, onBeat[1], 0f);
    }

    private static float peak(byte[] pcm, int from, int to) {
        float peak = 0f;
        for (int i = from; i < to; i++) {
            peak = Math.max(peak, Math.abs((short) ((pcm[2 * i] & 0xFF) | (pcm[2 * i + 1] << 8)) / 32768f));
        }
        return peak;
    }
}
