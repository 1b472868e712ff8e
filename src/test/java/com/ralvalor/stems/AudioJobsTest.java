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
import java.util.Arrays;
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
import unnamed.AllStemsScope;
import unnamed.Analytics;
import unnamed.ApiInstrument;
import unnamed.AppStateHolder;
import unnamed.BpmSliderViewModel;
import unnamed.ContextFactory;
import unnamed.ExportFinished;
import unnamed.ExportOptions;
import unnamed.ExportProgress;
import unnamed.ExportScope;
import unnamed.ExportScreenModel;
import unnamed.ExportViewModel;
import unnamed.HostContext;
import unnamed.IdleStatus;
import unnamed.IntentLauncherAction;
import unnamed.LoggedInState;
import unnamed.MaxEntitlement;
import unnamed.MetronomeDivision;
import unnamed.NoStemsScope;
import unnamed.PitchSliderState;
import unnamed.PreviewSession;
import unnamed.RecordedStatus;
import unnamed.RecordingViewModel;
import unnamed.StemVolume;
import unnamed.StemsType;
import unnamed.StemsTypeEntry;
import unnamed.StemsUiUtils;
import unnamed.SwitchLambda;
import unnamed.AnalyticsModule;
import unnamed.AnalyticsTracker;
import unnamed.AppContainer2;
import unnamed.ClockModule;
import unnamed.EmptyHandler;
import unnamed.ExportProgressReporter;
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

/** The audio jobs, run from the program's start through the container's session, mixer and view models. */
@RunWith(RobolectricTestRunner.class)
public class AudioJobsTest {
    private StemzApplication app;
    private AppContainer2 c;
    private Session session;
    private StemMixer mixer;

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

    /** The user picks the embedded demo track on the presets screen: its stems load into the engine. */
    private void loadDemoTrack() throws InterruptedException {
        TrackRepository tracks = (TrackRepository) c.trackRepository.getValue();
        // "mala_mia" is the embedded track, its stems copied to filesDir at start.
        new InstrumentPresetPresenter("mala_mia", (AnalyticsTracker) c.analyticsTracker.getValue(),
                (InstrumentStore) c.instrumentStore.getValue(), mixer, (NetworkMonitor) c.networkMonitor.getValue(), tracks)
                .loadTrack(() -> kotlin.Unit.INSTANCE);
        await(() -> session.playerLoaded && session.analysisFinished);
    }

    private StemMixerViewModel mixerViewModel() {
        return new StemMixerViewModel((ExportProgressReporter) c.exportProgressReporter.getValue(), new ExportSheetHolder(),
                (ClockModule) c.clockModule.getValue(), new SessionHolder(), (AnalyticsModule) c.analyticsModule.getValue(),
                new LoadObserverHolder(session), new EmptyHandler(), mixer, (InstrumentStore) c.instrumentStore.getValue(),
                (TrackRepository) c.trackRepository.getValue(), (ReviewManager) c.reviewManager.getValue(),
                (HandlerHolder) c.handlerHolder.getValue());
    }

    @Test
    public void job1_loadPlayPauseSeekAndEndOfFile() throws Exception {
        loadDemoTrack();
        StemMixerViewModel vm = mixerViewModel();
        float duration = session.engine.getDuration();
        assertEquals(4f, duration, 0.1f);

        vm.togglePlayback();
        idle(1000);
        assertTrue(vm.isPlaying().getValue());
        assertEquals(1f / duration, vm.progressState().getValue(), 0.15f);

        vm.togglePlayback();
        idle(50);
        float paused = session.engine.getPosition();
        idle(1000);
        assertFalse(vm.isPlaying().getValue());
        assertEquals(paused, session.engine.getPosition(), 0f);

        vm.onSeek(0.5f);
        vm.onSeekFinished();
        idle(50);
        assertEquals(duration / 2, session.engine.getPosition(), 0.01f);

        vm.togglePlayback();
        idle(3000);
        assertFalse(vm.isPlaying().getValue());
        assertEquals(1f, vm.progressState().getValue(), 0.001f);
    }

    private ExportViewModel exportViewModel() {
        shadowOf(app).grantPermissions(StemsUiUtils.storagePermissions());
        return (ExportViewModel) new ContextFactory(app, 2).invoke(null);
    }

    /** Exports as the export sheet does (free format) and returns the files of the done dialog. */
    private List<String> export(ExportViewModel vm, ExportScope scope) throws InterruptedException {
        boolean[] cancelled = {false};
        vm.startExport(scope, new IntentLauncherAction(app, null), ExportOptions.OPUS, () -> cancelled[0] = true);
        await(() -> vm.getProgressReporter().state instanceof ExportFinished || cancelled[0]);
        assertFalse(cancelled[0]);
        return ((ExportFinished) vm.getProgressReporter().state).paths;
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
    public void job2_muteSoloAndGainChangeTheExportedMix() throws Exception {
        loadDemoTrack();
        StemMixerViewModel vm = mixerViewModel();
        ExportViewModel exporter = exportViewModel();
        vm.toggleMute(ApiInstrument.VOCALS);
        vm.setStemVolume(ApiInstrument.BASS, 0.5f);
        assertGains(export(exporter, NoStemsScope.INSTANCE).get(0), 0f, 0.5f, 1f, 1f, 1f, 1f);
        vm.toggleSolo(ApiInstrument.DRUMS);
        assertGains(export(exporter, NoStemsScope.INSTANCE).get(0), 0f, 0f, 1f, 0f, 0f, 0f);
        vm.toggleSolo(ApiInstrument.DRUMS);
        assertGains(export(exporter, NoStemsScope.INSTANCE).get(0), 0f, 0.5f, 1f, 1f, 1f, 1f);
    }

    @Test
    public void job3_tempoAndPitchWithinTheFreeLimitsAndPremiumPastThem() throws Exception {
        loadDemoTrack();
        AnalyticsTracker tracker = (AnalyticsTracker) c.analyticsTracker.getValue();
        NetworkMonitor billing = (NetworkMonitor) c.networkMonitor.getValue();
        BpmSliderViewModel tempo = new BpmSliderViewModel(tracker, (AnalyticsModule) c.analyticsModule.getValue(),
                new LoadObserverHolder(session), mixer, billing);
        PitchSliderState pitch = new PitchSliderState(tracker, new EmptyHandler(), mixer, billing);
        int bpm = tempo.bpm;
        assertEquals(120, bpm, 1); // the stems pulse at 120 BPM

        tempo.onFractionChanged(tempo.bpmToFraction(bpm + 2));
        pitch.onProgressChanged(PitchSliderState.pitchToProgress(1f));
        float speed = (bpm + 2f) / bpm;
        assertEquals(speed, session.engine.getSpeed(), 1e-4f);
        assertEquals(1f, session.engine.getPitch(), 1e-4f);
        assertNull(shadowOf(app).getNextStartedActivity());

        tempo.onFractionChanged(tempo.bpmToFraction(bpm + 10));
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(PageContainerActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("STMS#other#store", store.getStringExtra(PageContainerActivity.EXTRA_KEY_PLACEMENT_KEY));
        pitch.onProgressChanged(PitchSliderState.pitchToProgress(5f));
        assertNull(shadowOf(app).getNextStartedActivity()); // the store placement is started: the launcher opens no second one
        assertEquals(speed, session.engine.getSpeed(), 1e-4f);
        assertEquals(1f, session.engine.getPitch(), 1e-4f);
        assertEquals(bpm + 2, tempo.getBpmState().getValue());

        // The change is heard: the exported mix is shorter by the speed ratio.
        float[] mix = decode(export(exportViewModel(), NoStemsScope.INSTANCE).get(0));
        assertEquals(4f / speed, mix.length / 48000f, 0.03f);
    }

    @Test
    public void job4_exportMixAndStemsWithProgressAndCancel() throws Exception {
        loadDemoTrack();
        ExportViewModel exporter = exportViewModel();
        ExportProgressReporter reporter = exporter.getProgressReporter();
        List<String> mix = export(exporter, NoStemsScope.INSTANCE);
        assertEquals(1, mix.size());
        assertEquals(192000, decode(mix.get(0)).length, 960);
        File music = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_MUSIC), "stemz");
        assertTrue(new File(music, new File(mix.get(0)).getName()).isFile());

        List<String> stems = export(exporter, AllStemsScope.INSTANCE);
        List<String> names = new ArrayList<>();
        for (String path : stems) {
            names.add(new File(path).getName());
            assertEquals(192000, decode(path).length, 960);
        }
        assertTrue(names.toString(), names.contains("Mala Mía_vocals.opus") && names.contains("Mala Mía_other.opus"));

        // A third export: the screen shows its progress, then the user cancels it.
        boolean[] cancelled = {false};
        exporter.startExport(AllStemsScope.INSTANCE, new IntentLauncherAction(app, null), ExportOptions.OPUS, () -> cancelled[0] = true);
        for (int i = 0; i < 100000 && !(reporter.state instanceof ExportFinished)
                && !(reporter.state instanceof ExportProgress && ((ExportProgress) reporter.state).progress > 0f); i++) {
            idle(100);
        }
        float progress = ((ExportProgress) reporter.state).progress;
        assertTrue(progress > 0f && progress < 1f);
        ExportScreenModel screen = (ExportScreenModel) new SwitchLambda(22).invoke(null);
        screen.cancelExport();
        await(() -> cancelled[0]);
        assertNull(screen.getExportState().getValue());
        assertEquals(stems.size(), new File(app.getCacheDir(), "export").list().length - 1);
    }

    @Test
    public void job5_recordWithTheForegroundServiceAndStop() throws Exception {
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO");
        AppStateHolder recorder = (AppStateHolder) c.appStateHolder.getValue();
        RecordingViewModel vm = new RecordingViewModel(new HostContext(app), recorder, (PreviewSession) c.previewSession.getValue(),
                (AnalyticsTracker) c.analyticsTracker.getValue(), (Analytics) c.analytics.getValue(), (HandlerHolder) c.handlerHolder.getValue());
        vm.onStart();
        vm.requestStart(() -> false, () -> kotlin.Unit.INSTANCE);
        await(() -> vm.getRecordingState().getValue());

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
        assertTrue(vm.getTimerText().getValue(), vm.getTimerText().getValue().compareTo("00:00:20") > 0);
        vm.onStopClicked(() -> kotlin.Unit.INSTANCE);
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
        ExportViewModel exporter = exportViewModel();
        exporter.refreshTracks();
        assertEquals(Arrays.asList(ExportOptions.FLAC, ExportOptions.WAV), exporter.getExportableTracks()); // shown locked
        exporter.startExport(NoStemsScope.INSTANCE, new IntentLauncherAction(app, null), ExportOptions.WAV, () -> { });
        idle(1000);
        assertEquals("STMS#other#store", shadowOf(app).getNextStartedActivity().getStringExtra(PageContainerActivity.EXTRA_KEY_PLACEMENT_KEY));
        assertNull(exporter.getProgressReporter().state);

        // A paying user (set by the test alone): no locks, no store, the change applies past the free limits.
        ((AccountRepository) c.accountRepository.getValue()).updateState(new LoggedInState(null, Collections.singletonList(MaxEntitlement.INSTANCE)));
        exporter.refreshTracks();
        assertTrue(exporter.getExportableTracks().isEmpty());
        boolean[] cancelled = {false};
        exporter.startExport(NoStemsScope.INSTANCE, new IntentLauncherAction(app, null), ExportOptions.WAV, () -> cancelled[0] = true);
        await(() -> exporter.getProgressReporter().state instanceof ExportFinished || cancelled[0]);
        byte[] wav = Files.readAllBytes(new File(((ExportFinished) exporter.getProgressReporter().state).paths.get(0)).toPath());
        assertEquals("RIFF", new String(wav, 0, 4, "US-ASCII"));
        assertEquals(44 + 2 * 192000, wav.length);

        AnalyticsTracker tracker = (AnalyticsTracker) c.analyticsTracker.getValue();
        NetworkMonitor billing = (NetworkMonitor) c.networkMonitor.getValue();
        BpmSliderViewModel tempo = new BpmSliderViewModel(tracker, (AnalyticsModule) c.analyticsModule.getValue(),
                new LoadObserverHolder(session), mixer, billing);
        PitchSliderState pitch = new PitchSliderState(tracker, new EmptyHandler(), mixer, billing);
        tempo.onFractionChanged(tempo.bpmToFraction(tempo.bpm + 10));
        pitch.onProgressChanged(PitchSliderState.pitchToProgress(5f));
        assertEquals((tempo.bpm + 10f) / tempo.bpm, session.engine.getSpeed(), 1e-4f);
        assertEquals(5f, session.engine.getPitch(), 1e-4f);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void skipsClampToTheTrackAndClosingUnloadsIt() throws Exception {
        loadDemoTrack();
        StemMixerViewModel vm = mixerViewModel();
        vm.skipForward(); // 15 s on a 4 s track: the end, capped at 0.99 so that it does not end at once
        assertEquals(1f, vm.progressState().getValue(), 0f);
        assertEquals(0.99f * 4f, session.engine.getPosition(), 1e-3f);
        vm.skipBackward();
        assertEquals(0f, session.engine.getPosition(), 0f);

        session.engine.setSpeed(1.5f);
        boolean[] closed = {false};
        vm.onClose(true, () -> { closed[0] = true; return kotlin.Unit.INSTANCE; });
        await(() -> !session.playerLoaded);
        assertTrue(closed[0]);
        assertNull(mixer.stems);
        assertEquals(0f, session.engine.getDuration(), 0f);
        assertEquals(1f, session.engine.getSpeed(), 0f);
    }

    @Test
    public void recorderAsksForThePermissionAndIgnoresStopAndDiscardWhileIdle() throws Exception {
        AppStateHolder recorder = (AppStateHolder) c.appStateHolder.getValue();
        RecordingViewModel vm = new RecordingViewModel(new HostContext(app), recorder, (PreviewSession) c.previewSession.getValue(),
                (AnalyticsTracker) c.analyticsTracker.getValue(), (Analytics) c.analytics.getValue(), (HandlerHolder) c.handlerHolder.getValue());
        int[] asked = {0};
        vm.requestStart(() -> true, () -> { asked[0]++; return kotlin.Unit.INSTANCE; }); // restricted: nothing at first
        vm.requestStart(() -> true, () -> { asked[0]++; return kotlin.Unit.INSTANCE; }); // asked once only, then the permission
        idle(500);
        assertEquals(1, asked[0]);
        assertEquals(IdleStatus.INSTANCE, recorder.status);
        assertNull(shadowOf(app).getNextStartedService());

        boolean[] stopped = {false};
        boolean[] discarded = {false};
        vm.onStopClicked(() -> { stopped[0] = true; return kotlin.Unit.INSTANCE; });
        vm.onDiscardRequested(() -> { discarded[0] = true; return kotlin.Unit.INSTANCE; });
        assertFalse(stopped[0]);
        assertTrue(discarded[0]);
        assertFalse(vm.getDiscardPopupVisible().getValue());
    }

    @Test
    public void tempoSheetFollowsTheAnalysisAndTheMetronome() throws Exception {
        BpmSliderViewModel tempo = new BpmSliderViewModel((AnalyticsTracker) c.analyticsTracker.getValue(),
                (AnalyticsModule) c.analyticsModule.getValue(), new LoadObserverHolder(session), mixer,
                (NetworkMonitor) c.networkMonitor.getValue());
        assertEquals(0, tempo.bpm); // opened before a track is loaded: no BPM, the slider moves nothing
        tempo.onFractionChanged(0.51f);
        assertEquals(1f, session.engine.getSpeed(), 0f);

        loadDemoTrack();
        idle(100);
        assertEquals(120, tempo.bpm, 1);
        assertEquals(0.5f, (Float) tempo.getSliderValueState().getValue(), 0.01f);
        assertEquals(new Pair<>(-2, 2), tempo.getBpmLabelState().getValue());

        tempo.setSyncEnabled(true);
        tempo.setTempo(0.5f);
        tempo.addTempoListener(MetronomeDivision.EIGHTH);
        idle(100);
        assertTrue(session.engine.isMetronomeActive());
        assertEquals(true, tempo.getOffsetState().getValue());
        assertEquals(0.5f, (Float) tempo.getTempoState().getValue(), 1e-3f);
        assertEquals(MetronomeDivision.EIGHTH, tempo.getStepState().getValue());
    }

    @Test
    public void aPresetGroupsTheOtherStemsUnderOtherInTheMixerAndTheExport() throws Exception {
        TrackRepository tracks = (TrackRepository) c.trackRepository.getValue();
        InstrumentPresetPresenter presets = new InstrumentPresetPresenter("mala_mia", (AnalyticsTracker) c.analyticsTracker.getValue(),
                (InstrumentStore) c.instrumentStore.getValue(), mixer, (NetworkMonitor) c.networkMonitor.getValue(), tracks);
        presets.selectPreset(InstrumentPreset.PRESET_5); // locked for a user who hasn't paid: the store opens
        assertEquals(InstrumentPreset.PRESET_1, presets.getPresetState().getValue());
        assertNotNull(shadowOf(app).getNextStartedActivity());

        ((AccountRepository) c.accountRepository.getValue()).updateState(new LoggedInState(null, Collections.singletonList(MaxEntitlement.INSTANCE)));
        presets.selectPreset(InstrumentPreset.PRESET_5); // vocals and the rest
        presets.loadTrack(() -> kotlin.Unit.INSTANCE);
        await(() -> session.playerLoaded);
        StemMixerViewModel vm = mixerViewModel();
        List<ApiInstrument> rows = new ArrayList<>();
        for (Object row : vm.stemVolumeList()) {
            rows.add(((StemVolume) row).stem);
        }
        assertEquals(Arrays.asList(ApiInstrument.VOCALS, ApiInstrument.OTHER), rows);

        List<String> files = export(exportViewModel(), AllStemsScope.INSTANCE);
        assertEquals(2, files.size());
        assertTrue(files.get(1), files.get(1).endsWith("Mala Mía_other.opus"));
        assertGains(files.get(1), 0f, 1f, 1f, 1f, 1f, 1f);

        vm.toggleMute(ApiInstrument.OTHER);
        for (StemsType type : StemsType.values()) {
            assertEquals(type.name(), type == StemsType.VOCALS ? 1f : 0f, mixer.getStemGain(type), 0f);
        }
    }
}
