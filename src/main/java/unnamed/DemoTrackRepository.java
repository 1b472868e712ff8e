/*
 * Manages the demo tracks. One embedded track has its stems copied from app assets into internal
 * files, and catalog tracks have their stems downloaded into the cache. Per-id state lives in the
 * states map and is pushed to listeners by updateState. downloadTrack marks a track as downloading
 * and queues the work on the executor, which reports back through updateState. getState answers
 * from the map first and otherwise checks the stem files on disk, while getTrackItems lists the
 * embedded track before every catalog track.
 */
package unnamed;

import com.ralvalor.stems.R;
import com.ralvalor.stems.application.StemzApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.ByteStreamsKt;
import kotlinx.coroutines.Job;

public final class DemoTrackRepository {
    public final StemzApplication application;
    public final TaskRunner network;
    public final AudioAssetStore strings;
    public final HandlerHolder handler;
    /**
     * Listeners whose view models updateState changes. The size is read once per pass, so a
     * listener added during a pass is not visited.
     */
    public final ArrayList observers;
    /**
     * Maps a track id to its last reported state. getState prefers an entry here over the files on
     * disk.
     */
    public final HashMap states;
    public final LinkedNode executor;

    public DemoTrackRepository(StemzApplication application, TaskRunner taskRunner, AudioAssetStore stringsRepository, HandlerHolder mainHandler, UserStore flavor) {
        this.application = application;
        this.network = taskRunner;
        this.strings = stringsRepository;
        this.handler = mainHandler;
        this.observers = new ArrayList();
        this.states = new HashMap();
        this.executor = new LinkedNode("stemified_track_demo", 9);
    }

    /**
     * Scans the catalog linearly for an exact id match. The first match wins, and an unknown id
     * gives null.
     */
    public static DemoTrack findDemoTrack(String str) {
        Iterator it = GenreCatalog.genres.iterator();
        while (true) {
            if (!it.hasNext()) {
                return null;
            }
            Object next = it.next();
            if (((DemoTrack) next).id.equals(str)) {
                return (DemoTrack) next;
            }
        }
    }

    /**
     * Copies one stem of the embedded track from assets to a file under the app's files directory,
     * using the same relative path in both places.
     */
    public final void addTrack(StemsType instrument) {
        try {
            String assetPath = "embedded_tracks/mala_mia/" + instrument.id + ".opus";
            String embeddedPath = getEmbeddedPath(instrument);
            File file = new File(embeddedPath);
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            // An existing non-empty file is kept, so repeated calls copy only once. A zero-length
            // file counts as missing and is copied again.
            if (file.exists() && file.length() != 0) {
                return;
            }
            InputStream open = this.application.getResources().getAssets().open(assetPath);
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    ByteStreamsKt.copyTo(open, fileOutputStream, 8192);
                } finally {
                    fileOutputStream.close();
                }
            } catch (Throwable copyError) {
                // A failed copy, including a failure to open the output, deletes the partial file
                // so the length check above does not accept it on a later call.
                file.delete();
                throw copyError;
            } finally {
                open.close();
            }
        } catch (Throwable th) {
            // Any failure is rethrown as is through rethrowUnchecked, checked exceptions included.
            throw rethrowUnchecked(th);
        }
    }

    public final DemoTrackState getState(String str) {
        // The embedded track's id is always reported as available, without checking the map or any
        // files.
        if (!str.equals("mala_mia")) {
            DemoTrackState state = (DemoTrackState) this.states.get(str);
            if (state != null) {
                return state;
            }
            DemoTrack demoTrack = findDemoTrack(str);
            if (demoTrack == null) {
                // An id that is neither stored nor in the catalog is reported, and the method
                // returns null rather than a state.
                ErrorLog.report("Unknown demo track, id : ".concat(str));
                return null;
            }
            // A demo track is available only once every stem file is cached.
            List entries = java.util.Arrays.asList(StemsType.values());
            if (!entries.isEmpty()) {
                Iterator it = entries.iterator();
                while (it.hasNext()) {
                    if (!getInstrumentFile(demoTrack, (StemsType) it.next()).exists()) {
                        return DemoTrackMissing.INSTANCE;
                    }
                }
            }
        }
        return DemoTrackAvailable.INSTANCE;
    }

    /**
     * The path is demo_tracks/t/s_x.opus under the cache directory, for track id t, stem id s and
     * suffix x. MapsKt.getValue throws NoSuchElementException when the track has no suffix for
     * that stem.
     */
    public final File getInstrumentFile(DemoTrack demoTrack, StemsType i) {
        String str = (String) MapsKt.getValue(demoTrack.stemSuffixes, i);
        return new File(new File(this.application.getCacheDir(), "demo_tracks"), demoTrack.id + "/" + i.id + "_" + str + ".opus");
    }

    public final String getEmbeddedPath(StemsType i) {
        return this.application.getFilesDir().getAbsolutePath() + "/embedded_tracks/mala_mia/" + i.id + ".opus";
    }

    public final ArrayList getTrackItems() {
        // The one-element seed list yields exactly one embedded item; the loop reads each seed
        // only to count it.
        Iterable embeddedTracks = SingletonListHelper.listOf(new TrackSeed());
        int embeddedCount = CollectionsKt.collectionSizeOrDefault(embeddedTracks, 10);
        ArrayList arrayList = new ArrayList(embeddedCount);
        Iterator it = embeddedTracks.iterator();
        while (it.hasNext()) {
            it.next();
            // The embedded track lists its six stems in this fixed order, independent of
            // StemsType.values().
            StemsTypeEntry[] stems = {new StemsTypeEntry(getEmbeddedPath(StemsType.VOCALS), StemsType.VOCALS), new StemsTypeEntry(getEmbeddedPath(StemsType.BASS), StemsType.BASS), new StemsTypeEntry(getEmbeddedPath(StemsType.DRUMS), StemsType.DRUMS), new StemsTypeEntry(getEmbeddedPath(StemsType.PIANO), StemsType.PIANO), new StemsTypeEntry(getEmbeddedPath(StemsType.GUITAR), StemsType.GUITAR), new StemsTypeEntry(getEmbeddedPath(StemsType.OTHER), StemsType.OTHER)};
            List stemList = CollectionsKt.listOf(stems);
            DemoTrackItem demoTrackItem = new DemoTrackItem("mala_mia", "Mala Mía", "Jane Doe", "file:///android_asset/embedded_tracks/mala_mia/thumbnail.webp", stemList);
            arrayList.add(demoTrackItem);
        }
        Iterable iterable = GenreCatalog.genres;
        int genreCount = CollectionsKt.collectionSizeOrDefault(iterable, 10);
        ArrayList arrayList2 = new ArrayList(genreCount);
        Iterator it2 = iterable.iterator();
        while (it2.hasNext()) {
            DemoTrack demoTrack = (DemoTrack) it2.next();
            String id = demoTrack.id;
            String title = demoTrack.title;
            String artist = this.strings.getString(R.string.stemz);
            String thumbnail = "file:///android_asset/demo_tracks/" + demoTrack.id + "/thumbnail.webp";
            // Catalog stems follow the StemsType.values() order and point at cache files that may
            // not exist yet; getState tells whether they do.
            List entries = java.util.Arrays.asList(StemsType.values());
            int entryCount = CollectionsKt.collectionSizeOrDefault(entries, 10);
            ArrayList arrayList3 = new ArrayList(entryCount);
            Iterator it3 = entries.iterator();
            while (it3.hasNext()) {
                StemsType i = (StemsType) it3.next();
                String path = getInstrumentFile(demoTrack, i).getPath();
                arrayList3.add(new StemsTypeEntry(Objects.requireNonNull(path), i));
            }
            arrayList2.add(new DemoTrackItem(id, title, artist, thumbnail, arrayList3));
        }
        // Returns a new mutable list with the embedded item first, then the catalog items in
        // catalog order.
        return new ArrayList(CollectionsKt.plus((java.util.Collection) arrayList, (Iterable) arrayList2));
    }

    /**
     * Starts downloading a genre demo's stems on the demo executor (DispatchTask's demo branch);
     * progress and the end come back through updateState.
     */
    public final void downloadTrack(String id) {
        DemoTrack demoTrack = findDemoTrack(id);
        if (demoTrack == null) {
            ErrorLog.report("Unknown demo track, id : ".concat(id));
            return;
        }
        // The state is set to zero progress before the task is queued, so listeners already see
        // the download when it starts.
        updateState(id, new DemoTrackDownloading(0.0f));
        this.executor.execute(new DispatchTask(29, this, demoTrack, id));
    }

    public final void updateState(String id, DemoTrackState demoTrackState) {
        boolean finishesDownload;
        HashMap map = this.states;
        // Storing null clears the entry, so getState falls back to checking the stem files.
        if (demoTrackState == null) {
            map.remove(id);
        } else {
            map.put(id, demoTrackState);
        }
        ArrayList arrayList = this.observers;
        int size = arrayList.size();
        int index = 0;
        while (index < size) {
            DemoTrackListener listener = (DemoTrackListener) arrayList.get(index);
            index++;
            TrackViewModel viewModel = listener.viewModel;
            DemoTrackItem track = viewModel.track;
            ObservableState observableState = viewModel.downloadState;
            // Only listeners for this id are touched. Their view model recomputes its own state
            // rather than taking the passed one.
            if (id.equals(track.id)) {
                DownloadState newState = viewModel.computeDownloadState();
                // Only a change from downloading to available is animated. Any other change is
                // applied at once, and the view model is refreshed.
                finishesDownload = observableState.getValue() == DownloadState.DOWNLOADING && newState == DownloadState.AVAILABLE;
                if (finishesDownload) {
                    // Animate the remaining progress to completion before switching to the new state.
                    long duration = (long) ((1.0f - viewModel.progress.floatValue()) * 1000.0f);
                    CallbackAction onFinished = new CallbackAction(28, viewModel);
                    Job job = viewModel.progressJob;
                    if (job != null) {
                        // Any running progress animation is cancelled first, so two animations do
                        // not drive the same view model.
                        job.cancel(null);
                    }
                    viewModel.progressJob = null;
                    viewModel.progressJob = CoroutineLauncher.launch(Scopes.viewModelScope(viewModel), null, new DemoProgressAnimation(viewModel, 1.0f, duration, onFinished, null), 3);
                } else {
                    observableState.setValue(newState);
                    viewModel.refresh();
                }
            }
        }
    }

    /**
     * The unchecked generic cast lets a checked Throwable be thrown without a throws clause. The
     * RuntimeException return type only lets callers write throw, because the method never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T) t;
    }
}
