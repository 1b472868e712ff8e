package com.ralvalor.stems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.ralvalor.stems.application.StemzApplication;
import java.io.File;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.AppContainer2;
import unnamed.CachedTrack;
import unnamed.DownloadState;
import unnamed.Session;
import unnamed.StemMixer;
import unnamed.StemifiedTrackCacheStorage;
import unnamed.StemsType;
import unnamed.TrackRepository;
import unnamed.UiNode;

/** The first commit's composables that the program hosts, reached as a user does on the main screen's composition. */
@RunWith(RobolectricTestRunner.class)
public class ComposeJobsTest {
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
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

    /** The player with the demo track loaded (Library, the demo, Load). */
    private static MainHost loadedPlayer() throws InterruptedException {
        Session session = (Session) AppContainer2.instance.session.getValue();
        MainHost main = MainHost.open().click("Library").click("mala_mia").click("Load");
        await(() -> session.playerLoaded && session.analysisFinished);
        main.idle();
        return main;
    }

    /** The library's track sheet: the song's title opens it; rename it through the dialog, then delete it after the confirmation. */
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

        MainHost main = MainHost.open().click("Library");
        assertTrue(main.texts().toString(), main.texts().contains("My song"));
        assertFalse(main.shows("bottomSheet"));
        // The card's title hands its track to the sheet's bus: the sheet's card names the track.
        main.click("My song");
        assertTrue(main.shows("bottomSheet"));
        main.clickInside("bottomSheet", "My song");
        UiNode field = find(main.activity.composition.root(), "textField");
        assertNotNull(main.texts().toString(), field);
        assertEquals("My song", field.attributes.get("value"));
        main.type("Renamed").click(app.getString(R.string.rename__pop_up__validate_action));
        await(() -> "Renamed".equals(tracks.tracks().get(0).title()));
        assertEquals("Renamed", tracks.tracks().get(0).title());
        assertFalse(main.shows("bottomSheet"));
        assertTrue(main.texts().toString(), main.texts().contains("Renamed"));

        main.click("Renamed").clickInside("bottomSheet", app.getString(R.string.library__bottom_sheet_delete));
        assertTrue(main.shows("dialog"));
        assertTrue(main.texts().contains(app.getString(R.string.library__bottom_sheet_delete_confirmation)));
        main.clickInside("dialog", app.getString(R.string.delete__popup__validate_action));
        await(() -> tracks.tracks().stream().noneMatch(track -> "song-1".equals(track.id())));
        assertTrue(tracks.tracks().stream().noneMatch(track -> "song-1".equals(track.id())));
        assertFalse(main.texts().toString(), main.texts().contains("Renamed"));
    }

    /** The time and pitch panel: hidden until the player's metronome tag (the BPM) opens it, then the BPM picker and the metronome, whose switch starts the engine's metronome. */
    @Test
    public void timePitchPanelShowsTheBpmAndSwitchesTheMetronome() throws Exception {
        StemzApplication app = AppStart.fresh();
        MainHost main = loadedPlayer();
        assertFalse(main.shows("bottomSheet"));
        main.clickRow("120 BPM");
        assertTrue(main.shows("bottomSheet"));
        assertTrue(main.texts().contains(app.getString(R.string.time_pitch__bpm_title)));
        assertTrue(main.shows("bpmPicker"));
        StemMixer mixer = (StemMixer) AppContainer2.instance.stemMixer.getValue();
        assertFalse(mixer.playerHolder.engine.isMetronomeActive());

        main.clickInside("bottomSheet", app.getString(R.string.time_pitch__metronome_title));
        assertTrue(mixer.playerHolder.engine.isMetronomeActive());
    }

    /** The mixer's stem sheet: a stem's row opens its controls, its export row after "Export only", Back to the controls, Back closes it. */
    @Test
    public void stemSheetShowsTheStemsControlsAndItsExportRow() throws Exception {
        StemzApplication app = AppStart.fresh();
        MainHost main = loadedPlayer();
        String mute = app.getString(R.string.instrument_action__mute);
        assertFalse(main.texts().contains(mute));
        main.click("Bass");
        assertTrue(main.texts().toString(), main.texts().contains(mute));
        assertTrue(main.texts().indexOf(mute) > main.texts().lastIndexOf("Bass"));

        main.click(app.getString(R.string.instrument_action__export_only));
        assertFalse(main.texts().contains(mute));
        assertTrue(main.texts().contains(app.getString(R.string.instrument_action__export_only)));
        main.activity.onBackPressed();
        main.idle();
        assertTrue(main.texts().toString(), main.texts().contains(mute));
        main.activity.onBackPressed();
        main.idle();
        assertFalse(main.texts().contains(mute));
        assertFalse(main.activity.isFinishing());
    }
}
