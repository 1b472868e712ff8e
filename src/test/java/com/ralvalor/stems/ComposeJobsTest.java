package com.ralvalor.stems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.ralvalor.stems.application.StemzApplication;
import java.io.File;
import java.util.function.BooleanSupplier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.AccountRepository;
import unnamed.AnalyticsModule;
import unnamed.ApiInstrument;
import unnamed.AppUtils2;
import unnamed.ClockModule;
import unnamed.AppContainer2;
import unnamed.CachedTrack;
import unnamed.ComposeHelpers;
import unnamed.ComposeHelpers2;
import unnamed.Composer;
import unnamed.Composition;
import unnamed.CompositionLocalMap;
import unnamed.DownloadState;
import unnamed.HomeLibraryMoreDataModel;
import unnamed.Locals;
import unnamed.RenderOptions;
import unnamed.StemMixer;
import unnamed.StemToggleEvent;
import unnamed.StemifiedTrackCacheStorage;
import unnamed.StemsType;
import unnamed.TrackRepository;
import unnamed.UiNode;
import unnamed.ViewModelKey;
import unnamed.ViewModelStore;

/** The first commit's composables that the program hosts, run from the start through the UI runtime. */
@RunWith(RobolectricTestRunner.class)
public class ComposeJobsTest {
    /** A composition hosted like the main screen's: the app's context and a view-model store owner. */
    private static Composition host(StemzApplication app, Function2 content) {
        ViewModelStore store = new ViewModelStore();
        ViewModelKey owner = () -> store;
        Composition composition = new Composition(CompositionLocalMap.EMPTY_MAP.put(Locals.context, app).put(Locals.viewModelStoreOwner, owner));
        composition.setContent(content);
        return composition;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the text as a user does: the nearest node at or above it that takes clicks (the first such text in tree order). */
    private static void click(UiNode root, String text) {
        assertTrue(text + " in " + root, click(root, text, new java.util.ArrayDeque<>()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean click(UiNode node, String text, java.util.ArrayDeque<UiNode> path) {
        path.push(node);
        if (text.equals(String.valueOf(node.attributes.get("text")))) {
            for (UiNode at : path) {
                if (at.click()) {
                    return true;
                }
            }
        }
        for (UiNode child : new java.util.ArrayList<>(node.children)) {
            if (click(child, text, path)) {
                return true;
            }
        }
        path.pop();
        return false;
    }

    private static UiNode find(UiNode node, String kind) {
        if (node.kind != null && node.kind.equals(kind)) {
            return node;
        }
        for (UiNode child : node.children) {
            UiNode found = find(child, kind);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The library's track sheet: its card names the track; rename it through the dialog, then delete it after the confirmation. */
    @Test
    public void libraryTrackSheetRenamesAndDeletesTheTrack() throws Exception {
        StemzApplication app = AppStart.fresh();
        StemifiedTrackCacheStorage storage = (StemifiedTrackCacheStorage) AppContainer2.instance.stemsCacheStorage.getValue();
        await(() -> storage.state == DownloadState.INITIALIZED);
        for (StemsType type : StemsType.values()) {
            File stem = new File(storage.getAudioFilePath("song-1", type));
            stem.getParentFile().mkdirs();
            java.nio.file.Files.copy(new File(app.getFilesDir(), "embedded_tracks/mala_mia/" + type.id + ".opus").toPath(), stem.toPath());
        }
        Thread insert = new Thread(() -> storage.trackDao.insert(new CachedTrack("song-1", "My song", null, "FILES", 0L)));
        insert.start();
        insert.join();
        app = AppStart.fresh();
        StemifiedTrackCacheStorage restarted = (StemifiedTrackCacheStorage) AppContainer2.instance.stemsCacheStorage.getValue();
        await(() -> restarted.state == DownloadState.INITIALIZED);
        TrackRepository tracks = (TrackRepository) AppContainer2.instance.trackRepository.getValue();

        Composition sheet = host(app, (composer, changed) -> {
            ComposeHelpers.showLibraryBottomSheet(RenderOptions.EMPTY, (Composer) composer, 0);
            return Unit.INSTANCE;
        });
        assertNull(find(sheet.root(), "bottomSheet"));
        // A library row's "more" posts its track on the account's bus.
        ((AccountRepository) AppContainer2.instance.accountRepository.getValue()).eventBus.updateDataModel(new HomeLibraryMoreDataModel("song-1"));
        await(() -> find(sheet.root(), "bottomSheet") != null);
        assertTrue(sheet.root().texts().toString(), sheet.root().texts().contains("My song"));

        click(sheet.root(), "My song");
        await(() -> find(sheet.root(), "textField") != null);
        UiNode field = find(sheet.root(), "textField");
        assertEquals("My song", field.attributes.get("value"));
        ((Function1) field.attributes.get("onValueChange")).invoke("Renamed");
        shadowOf(Looper.getMainLooper()).idle();
        String validate = app.getString(R.string.rename__pop_up__validate_action);
        click(sheet.root(), validate);
        await(() -> "Renamed".equals(tracks.tracks().get(0).title()));
        assertEquals("Renamed", tracks.tracks().get(0).title());
        assertNull(find(sheet.root(), "bottomSheet"));

        ((AccountRepository) AppContainer2.instance.accountRepository.getValue()).eventBus.updateDataModel(new HomeLibraryMoreDataModel("song-1"));
        await(() -> find(sheet.root(), "bottomSheet") != null);
        click(sheet.root(), app.getString(R.string.library__bottom_sheet_delete));
        await(() -> find(sheet.root(), "dialog") != null);
        assertTrue(sheet.root().texts().contains(app.getString(R.string.library__bottom_sheet_delete_confirmation)));
        click(find(sheet.root(), "dialog"), app.getString(R.string.delete__popup__validate_action));
        await(() -> tracks.tracks().stream().noneMatch(track -> "song-1".equals(track.id())));
        assertTrue(tracks.tracks().stream().noneMatch(track -> "song-1".equals(track.id())));
        sheet.dispose();
    }

    /** The time and pitch panel: hidden until the mixer's sheet asks for it, then the BPM picker and the metronome, whose switch starts the engine's metronome. */
    @Test
    public void timePitchPanelShowsTheBpmAndSwitchesTheMetronome() throws Exception {
        StemzApplication app = AppStart.fresh();
        Composition panel = host(app, (composer, changed) -> {
            ComposeHelpers2.panelScreen(RenderOptions.EMPTY, (Composer) composer, 0);
            return Unit.INSTANCE;
        });
        assertNull(find(panel.root(), "bottomSheet"));
        // The mixer's time and pitch button (StemMixerViewModel.showAnalyticsDialog) opens the sheet.
        ((AnalyticsModule) AppContainer2.instance.analyticsModule.getValue()).show(Unit.INSTANCE);
        await(() -> find(panel.root(), "bottomSheet") != null);
        assertTrue(panel.root().texts().contains(app.getString(R.string.time_pitch__bpm_title)));
        assertNotNull(find(panel.root(), "bpmPicker"));
        StemMixer mixer = (StemMixer) AppContainer2.instance.stemMixer.getValue();
        assertFalse(mixer.playerHolder.engine.isMetronomeActive());

        click(panel.root(), app.getString(R.string.time_pitch__metronome_title));
        assertTrue(mixer.playerHolder.engine.isMetronomeActive());
        panel.dispose();
    }

    /** The mixer's stem sheet: a stem's controls, its export row after "Export only", back to the controls, then closed. */
    @Test
    public void stemSheetShowsTheStemsControlsAndItsExportRow() throws Exception {
        StemzApplication app = AppStart.fresh();
        Composition sheet = host(app, (composer, changed) -> {
            AppUtils2.MetronomeSetup(RenderOptions.EMPTY, (Composer) composer, 0);
            return Unit.INSTANCE;
        });
        String mute = app.getString(R.string.instrument_action__mute);
        assertFalse(sheet.root().texts().contains("Bass"));
        // A tap on the mixer's bass row (StemMixerViewModel.showStemDialog) opens its sheet.
        ((ClockModule) AppContainer2.instance.clockModule.getValue()).show(new StemToggleEvent(ApiInstrument.BASS));
        await(() -> sheet.root().texts().contains(mute));
        assertTrue(sheet.root().texts().contains("Bass"));

        click(sheet.root(), app.getString(R.string.instrument_action__export_only));
        await(() -> !sheet.root().texts().contains(mute));
        assertTrue(sheet.root().texts().contains(app.getString(R.string.instrument_action__export_only)));
        assertTrue(sheet.onBackPressed());
        await(() -> sheet.root().texts().contains(mute));
        assertTrue(sheet.onBackPressed());
        await(() -> !sheet.root().texts().contains("Bass"));
        assertFalse(sheet.root().texts().contains(mute));
        sheet.dispose();
    }
}
