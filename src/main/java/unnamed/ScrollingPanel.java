/*
 * View model for previewing a finished recording. It exposes observable time text, playing,
 * controls-visible and completed flags, plus a fixed-width window of waveform bars, and drives a
 * PreviewPlayer through AudioRecordPlayerManager. The constructor registers a PlaybackListener
 * with the manager, and unregisterListeners removes it. onRecordingReady loads the recording's URI
 * as the player's only source and refreshes all UI state; while playing, progressUpdater is posted
 * on the handler. Scrub events arrive as start, deltas, then end; computeScrubPosition feeds the
 * time text and waveform until the end event seeks there.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public final class ScrollingPanel extends BaseViewModel implements PlaybackPanel {
    public final AppStateHolder recording;
    public final AudioRecordPlayerManager playerManager;
    public final CreateStemsController navigator;
    public final PendingPopupRequest errorReporter;
    public final NetworkMonitor connectivity;
    public final HandlerHolder handler;
    public final ObservableState timeText;
    public final ObservableState isPlayingState;
    public final ObservableState controlsVisible;
    public final SegmentList waveform;
    public final TaskRunnable2 progressUpdater;
    public final PlaybackListener playbackListener;
    public final ObservableState isCompleted;
    /**
     * Set true by onRecordingReady and false by onPlaybackReset; each of them also copies it into
     * isCompleted.
     */
    public boolean isPrepared;
    /**
     * True between ScrubStart and ScrubEnd; updatePlayingState does nothing while it is set.
     */
    public boolean isScrubbing;
    /**
     * The value of player.getDurationMillis() captured at ScrubStart, which is the base that scrub
     * offsets move from; reset to 0 at ScrubEnd.
     */
    public long scrubStartPosition;
    /**
     * Sum of the ScrubDelta deltas since ScrubStart. While it is 0, updateTimeText and
     * updateWaveformWindow read the player instead of the scrub position.
     */
    public float scrubOffset;
    /**
     * Number of bars the waveform window holds; it is 0 until setVisibleBars is called.
     */
    public int visibleBars;

    public ScrollingPanel(AppStateHolder recording, AudioRecordPlayerManager playerManager, CreateStemsController navigator, PendingPopupRequest errorReporter, NetworkMonitor connectivity, HandlerHolder handler) {
        super();
        this.recording = recording;
        this.playerManager = playerManager;
        this.navigator = navigator;
        this.errorReporter = errorReporter;
        this.connectivity = connectivity;
        this.handler = handler;
        ObservableState from1 = StateFlowFactory.create("00:00:00");
        this.timeText = from1;
        ObservableState from2 = StateFlowFactory.create(false);
        this.isPlayingState = from2;
        ObservableState from3 = StateFlowFactory.create(false);
        this.controlsVisible = from3;
        ObservableState from4 = StateFlowFactory.create(false);
        this.isCompleted = from4;
        SegmentList destination = new SegmentList();
        this.waveform = destination;
        TaskRunnable2 r4 = new TaskRunnable2(3, this);
        this.progressUpdater = r4;
        PlaybackListener destination2 = new PlaybackListener(this);
        this.playbackListener = destination2;
        ArrayList list2 = playerManager.listeners;
        // The guard keeps a listener that is already in the manager's list from being added twice.
        if (!list2.contains(destination2)) {
            list2.add(destination2);
        }
    }

    /**
     * Each unit of scrubOffset moves visibleBars × 41.666668 ms from the start position; the sum
     * is clamped at 0 and truncated to long. Example: start 1000, offset 0.5 and 24 bars give 0.5
     * × 41.666668 × 24 ≈ 500, so 1500. An offset of -2 gives about -1000, which returns 0.
     */
    public final long computeScrubPosition() {
        float diff = this.scrubOffset * (41.666668f * ((float)this.visibleBars));
        float diff2 = this.scrubStartPosition + diff;
        if (diff2 < 0.0f) {
            diff2 = 0.0f;
        }
        return ((long)diff2);
    }

    @Override
    public final ObservableState getControlsVisible() {
        return this.controlsVisible;
    }

    @Override
    public final ObservableState getTimeText() {
        return this.timeText;
    }

    @Override
    public final SegmentList getWaveform() {
        return this.waveform;
    }

    @Override
    public final ObservableState isPlaying() {
        return this.isPlayingState;
    }

    @Override
    public final ObservableState getIsCompleted() {
        return this.isCompleted;
    }

    @Override
    public final void setVisibleBars(int newVisibleBars) {
        if (this.visibleBars == newVisibleBars) {
            return;
        }
        this.visibleBars = newVisibleBars;
    }

    /**
     * Rebuilds waveform as exactly visibleBars values centred on the current bar index, padding
     * with zeros wherever the window runs past either end of the recording's waveform.
     */
    public final void updateWaveformWindow() {
        Float zero = 0.0f;
        RecorderStatus status = this.recording.status;
        if (status instanceof RecordedStatus) {
            List waveform = (List)((RecordedStatus) status).waveform;
            if (!waveform.isEmpty()) {
                // The bar index is the position in ms divided by 41.666668; while scrubbing, the
                // scrub position is first clamped to the range 0 to the waveform size.
                int extra = (int) (this.scrubOffset == 0.0f
                        ? this.playerManager.player.getDurationMillis() / 41.666668f
                        : MathUtils.clamp(this.computeScrubPosition() / 41.666668f, 0f, waveform.size()));
                ArrayList list = new ArrayList();
                // Example with 10 bars and a waveform of 8 values. At index 2 the window gets 5 −
                // 2 = 3 leading zeros, then waveform[0..7). At index 7 it gets no leading zeros,
                // takes waveform[2..8) and adds 4 trailing zeros.
                if (extra < (this.visibleBars / 2)) {
                    int leading = this.visibleBars / 2 - extra;
                    ArrayList arrayList1 = new ArrayList(leading);
                    for (int startIndex = 0; startIndex < leading; ++startIndex) {
                        arrayList1.add(zero);
                    }
                    list.addAll(((List)arrayList1));
                }
                int startIndex = extra - this.visibleBars / 2;
                if (startIndex < 0) {
                    startIndex = 0;
                }
                // The end index subtracts the leading zeros already added, so the slice never
                // pushes the list past visibleBars.
                list.addAll(waveform.subList(startIndex, Math.min(this.visibleBars + startIndex - list.size(), waveform.size())));
                if (list.size() < this.visibleBars) {
                    int trailing = this.visibleBars - list.size();
                    ArrayList arrayList = new ArrayList(trailing);
                    for (int i = 0; i < trailing; ++i) {
                        arrayList.add(zero);
                    }
                    list.addAll(((List)arrayList));
                }
                // The list is cleared and refilled in place, so anyone holding it from getWaveform
                // sees the new window.
                this.waveform.clear();
                this.waveform.addAll(((List)list));
                return;
            }
            // An empty waveform only logs and leaves the previous window untouched.
            DebugLog.log("waveform.isEmpty()");
            return;
        }
        Strings.unexpectedStatus(status, "Could only display `AudioRecordPreviewView` if audioRecordPlayerManager.getStatus() is `Recorded`, status is : ");
    }

    public final void updatePlayingState() {
        // While scrubbing, the scrub handlers control the updater and the displayed position, so
        // nothing changes here.
        if (this.isScrubbing) {
            return;
        }
        boolean playing = this.playerManager.player.isPlaying();
        HandlerHolder the_handler = this.handler;
        TaskRunnable2 progress_updater = this.progressUpdater;
        if (playing) {
            // Cancelling before posting keeps a single queued updater rather than stacking them.
            the_handler.cancel(progress_updater);
            MainHandler.post(this.handler, this.progressUpdater);
        } else {
            this.handler.cancel(this.progressUpdater);
        }
        this.isPlayingState.setValue(Boolean.valueOf(playing));
    }

    public final void updateTimeText() {
        long playerTime = 0L;
        if (this.scrubOffset == 0.0f) {
            playerTime = this.playerManager.player.getDurationMillis();
        } else {
            playerTime = this.computeScrubPosition();
        }
        // The fields are minutes, seconds and hundredths of a second. Example: 83456 ms gives 83
        // s, that is 1 minute 23 seconds, and 456 / 10 = 45, shown as 01:23:45; minutes are not
        // wrapped at 60.
        Object[] args = new Object[3];
        args[0] = Integer.valueOf(((int)(playerTime / 1000L)) / 60);
        args[1] = Integer.valueOf(((int)(playerTime / 1000L)) % 60);
        args[2] = Integer.valueOf(((int)((playerTime % 1000L) / 10L)));
        this.timeText.setValue(String.format("%02d:%02d:%02d", Arrays.copyOf(args, 3)));
    }

    /**
     * Order matters: mark prepared, replace a released player, install the recording as the only
     * media source, prepare if idle, then refresh the UI from the new player. Any status other
     * than RecordedStatus is passed to unexpectedStatus.
     */
    @Override
    public final void onRecordingReady() {
        this.isPrepared = true;
        RecorderStatus status = this.recording.status;
        if (status instanceof RecordedStatus) {
            String uri = ((RecordedStatus) status).uri;
            AudioRecordPlayerManager manager = this.playerManager;
            PreviewPlayer player = manager.player;
            // ensureInitialized runs on the current player before its released flag is read.
            player.ensureInitialized();
            // a released player is replaced by a new one
            if (player.released) {
                manager.player = manager.createPlayer();
            }
            DataSourceFactory dataSourceFactory = new DataSourceFactory();
            new ExtractorSettings(20);
            List emptyList = Collections.EMPTY_LIST;
            ArrayBackedList noEntries = ArrayBackedList.EMPTY;
            ExtractorsFactory extractorsFactory = new ExtractorsFactory();
            RequestSettings requestSettings = RequestSettings.EMPTY;
            Uri parsedUri = Uri.parse(uri);
            // A null parsed Uri leaves itemSpec null rather than failing here.
            MediaItemSpec itemSpec = parsedUri != null ? new MediaItemSpec(parsedUri, null, null, emptyList, noEntries, -9223372036854775807L) : null;
            MediaSourceSpec source = new MediaSourceSpec("", new ClipSettings(dataSourceFactory), itemSpec, new LiveSettings(extractorsFactory), MediaMetadataInfo.EMPTY, requestSettings);

            // replace the playlist with the recorded file
            PreviewPlayer target = manager.player;
            ArrayBackedList items = ListSupport.of(source);
            target.ensureInitialized();
            ArrayList sources = new ArrayList<>();
            // One media source is created per spec; here there is exactly one, for the recording.
            for (int index = 0; index < items.count; index++) {
                sources.add(target.mediaSourceFactory.createMediaSource((MediaSourceSpec) items.get(index)));
            }
            target.ensureInitialized();
            target.getCurrentWindowIndex(target.playbackInfo);
            target.getDurationMillis();
            // The acknowledgement counter is raised before the playlist message below is posted.
            target.pendingOperationAcks++;
            ArrayList snapshots = target.sourceSnapshots;
            // Clearing the snapshots drops any previous playlist, so the recording becomes the
            // only source.
            snapshots.clear();
            ArrayList holders = new ArrayList<>();
            for (int index = 0; index < sources.size(); index++) {
                PreviewSourceHolder holder = new PreviewSourceHolder((PlayableSource) sources.get(index), target.useLazyPreparation);
                holders.add(holder);
                snapshots.add(index, new SourceSnapshot(holder.uid, holder.source));
            }
            RandomShuffleOrder previousOrder = target.shuffleOrder;
            int holderCount = holders.size();
            // A new shuffle order, sized to the number of holders, is seeded from the previous
            // order's random generator.
            target.shuffleOrder = new RandomShuffleOrder(new Random(previousOrder.random.nextLong())).withLength(holderCount);
            SourceTimeline timeline = new SourceTimeline(snapshots, target.shuffleOrder);
            boolean timelineEmpty = timeline.isEmpty();
            int windowCount = timeline.windowCount;
            if (!timelineEmpty && -1 >= windowCount) {
                throw new IllegalSeekException();
            }
            int firstWindow = timeline.getFirstWindowIndex(false);
            PlaybackSnapshot masked = target.maskTimelineAndPosition(target.playbackInfo, timeline, target.resolvePeriodPosition(timeline, firstWindow, -9223372036854775807L));
            int state = masked.playbackState;
            // A masked state of 1 is kept. Otherwise an empty timeline, or a first window not
            // below windowCount, gives 4, and a valid first window gives 2. A first window of -1
            // on a non-empty timeline keeps the masked state.
            if (state != 1) {
                if (timeline.isEmpty()) {
                    state = 4;
                } else if (firstWindow != -1) {
                    state = firstWindow < windowCount ? 2 : 4;
                }
            }
            PlaybackSnapshot withState = PreviewPlayer.maskPlaybackState(masked, state);
            PlaybackLoop internal = target.internalPlayer;
            long startUs = MediaUtil.msToUs(-9223372036854775807L);
            RandomShuffleOrder order = target.shuffleOrder;
            // Message 17 hands the holders, shuffle order, first window and start time to the
            // internal player's handler.
            internal.handler.obtainMessage(17, new PlaylistUpdate(holders, order, firstWindow, startUs)).sendToTarget();
            // The boolean passed here is true only when the period uid changes and the old
            // timeline was not empty.
            target.updatePlaybackInfo(withState, 0, !target.playbackInfo.periodId.periodUid.equals(withState.periodId.periodUid) && !target.playbackInfo.timeline.isEmpty(), 4, target.getCurrentPositionUs(withState), -1);

            // prepare the player when it is idle
            PreviewPlayer preparing = manager.player;
            preparing.ensureInitialized();
            PlaybackSnapshot current = preparing.playbackInfo;
            // Preparation runs only from playback state 1. The error is cleared, the state becomes
            // 4 for an empty timeline or 2 otherwise, and message 29 is sent.
            if (current.playbackState == 1) {
                PlaybackSnapshot cleared = current.copyWithError(null);
                PlaybackSnapshot prepared = PreviewPlayer.maskPlaybackState(cleared, cleared.timeline.isEmpty() ? 4 : 2);
                preparing.pendingOperationAcks++;
                preparing.internalPlayer.handler.obtainMessage(29).sendToTarget();
                preparing.updatePlaybackInfo(prepared, 1, false, 5, -9223372036854775807L, -1);
            }
            // The UI refresh runs last so it reads the newly loaded player.
            this.updatePlayingState();
            this.updateTimeText();
            this.updateWaveformWindow();
            Boolean valueOf = this.isPrepared;
            // isPrepared is true at this point, so isCompleted becomes true.
            this.isCompleted.setValue(valueOf);
        } else {
            Strings.unexpectedStatus(status, "Could only display `AudioRecordPreviewView` if audioRecordPlayerManager.getStatus() is `Recorded`, status is : ");
        }
    }

    @Override
    public final void onPlaybackStopped() {
        this.controlsVisible.setValue(Boolean.valueOf(false));
        // Pauses only when playing, then stops the recorder and releases the player.
        if (this.playerManager.player.isPlaying()) {
            this.playerManager.pause();
        }
        this.recording.stop();
        this.playerManager.release();
    }

    @Override
    public final void onPlaybackReset() {
        // Releasing the player and cancelling the updater follow; isCompleted is then reset to
        // false through isPrepared.
        this.isPrepared = false;
        this.playerManager.release();
        this.handler.cancel(this.progressUpdater);
        Boolean valueOf = this.isPrepared;
        this.isCompleted.setValue(valueOf);
    }

    @Override
    public final void togglePlayback() {
        // Pauses a playing player; otherwise it initializes the player and sets play-when-ready to
        // true.
        if (this.playerManager.player.isPlaying()) {
            this.playerManager.pause();
            return;
        }
        if (!this.playerManager.player.isPlaying()) {
            PreviewPlayer the_player = this.playerManager.player;
            the_player.ensureInitialized();
            the_player.setPlayWhenReady(1, true);
            return;
        }
        DebugLog.log("Could not play when already playing");
    }

    @Override
    public final void showControls() {
        this.controlsVisible.setValue(Boolean.valueOf(true));
    }

    @Override
    public final void hideControls() {
        this.controlsVisible.setValue(Boolean.valueOf(false));
    }

    @Override
    public final void unregisterListeners() {
        // Undoes the constructor's listener registration and stops any pending progress update.
        this.playerManager.listeners.remove(this.playbackListener);
        this.handler.cancel(this.progressUpdater);
    }

    /**
     * Both branches stop the recorder, release the player and invoke continueAction. Only where
     * stemification is available (a subscriber) is the recording URI shared; otherwise popup
     * request 16, the paywall, is posted instead.
     */
    @Override
    public final void onShareClicked(ContinueAction continueAction) {
        RecorderStatus status = this.recording.status;
        if (status instanceof RecordedStatus) {
            if (this.playerManager.player.isPlaying()) {
                this.playerManager.pause();
            }
            // The branch is decided by connectivity.isAvailable(). When it reports false,
            // ErrorEvent 16 is reported and nothing is shared.
            if (!this.connectivity.isAvailable()) {
                this.errorReporter.report(new ErrorEvent(16));
                this.recording.stop();
                this.playerManager.release();
                continueAction.invoke();
            } else {
                Uri uripath2 = Uri.parse(((RecordedStatus) status).uri);
                // Null-checks the parsed Uri before it is passed to startStemification.
                uripath2.getClass();
                this.navigator.startStemification(uripath2, AudioSourceType.RECORD);
                this.recording.stop();
                this.playerManager.release();
                continueAction.invoke();
            }
        } else {
            Strings.unexpectedStatus(status, "Could only display `AudioRecordPreviewView` if audioRecordPlayerManager.getStatus() is `Recorded`, status is : ");
        }
    }

    @Override
    public final void onBackPressed() {
        // Toggles controlsVisible; the cast unboxes the state's value, so a null value would throw
        // NullPointerException.
        if ((Boolean) this.controlsVisible.getValue()) {
            this.controlsVisible.setValue(Boolean.valueOf(false));
        } else {
            this.controlsVisible.setValue(Boolean.valueOf(true));
        }
    }

    @Override
    public final void onScrubEvent(ScrubEvent event) {
        event.getClass();
        // Start and end are matched by equality with their singleton instances and deltas by type;
        // any other event goes to ErrorLogger.fail.
        final boolean isStart = event.equals(ScrubStart.INSTANCE);
        TaskRunnable2 progressUpdater = this.progressUpdater;
        HandlerHolder handler = this.handler;
        AudioRecordPlayerManager playerManager = this.playerManager;
        if (isStart) {
            this.isScrubbing = true;
            // Captures the base position and cancels the updater so progress ticks do not
            // overwrite the scrub display.
            this.scrubStartPosition = playerManager.player.getDurationMillis();
            handler.cancel(progressUpdater);
        } else {
        if (event instanceof ScrubDelta) {
                // Deltas accumulate, so the shown position is the start plus the sum of all
                // deltas, scaled in computeScrubPosition.
                this.scrubOffset += ((ScrubDelta) event).delta;
                this.updateTimeText();
                this.updateWaveformWindow();
            } else {
        if (event.equals(ScrubEnd.INSTANCE)) {
                this.isScrubbing = false;
                // The target is computed before scrubStartPosition and scrubOffset are reset,
                // because it reads both of them.
                long offsetMs = this.computeScrubPosition();
                playerManager.player.seekTo(offsetMs);
                this.scrubStartPosition = 0;
                this.scrubOffset = 0.0f;
                this.updateTimeText();
                boolean isPlaying = playerManager.player.isPlaying();
                // The updater is reposted only if playback continues; isPlayingState is not
                // changed here.
                if (isPlaying) {
                    MainHandler.post(handler, progressUpdater);
                }
            } else {
                ErrorLogger.fail();
            }
            }
        }
    }

    @Override
    public final void onControlsDismissed() {
        this.controlsVisible.setValue(Boolean.valueOf(false));
    }
}
