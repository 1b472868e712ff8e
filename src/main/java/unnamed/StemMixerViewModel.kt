/*
 * Drives a stem mixer screen: it mirrors the StemMixer's player into observable states, keeps a
 * list of per-stem volume rows, and turns user actions into calls on the mixer and on the modal
 * holders (clockModule, viewFactory, sessionHolder, analyticsModule, emptyHandler). The init block
 * registers one listener object on each of seven sources, and onCleared removes those same seven,
 * so the two must stay in step. The refresh methods re-read the mixer each time rather than
 * caching. While the mixer is playing, progressTask is posted through handlerHolder; the seek
 * methods cancel it before seeking and post it again afterwards.
 */
package unnamed

import android.content.SharedPreferences
import android.media.AudioFocusRequest
import kotlin.math.roundToInt

class StemMixerViewModel(
    @JvmField val exportProgressReporter: ExportProgressReporter,
    @JvmField val viewFactory: ExportSheetHolder,
    private val clockModule: ClockModule,
    private val sessionHolder: SessionHolder,
    private val analyticsModule: AnalyticsModule,
    private val imageLoader: LoadObserverHolder,
    private val emptyHandler: EmptyHandler,
    private val stemMixer: StemMixer,
    private val instrumentStore: InstrumentStore,
    private val trackRepository: TrackRepository,
    private val reviewPrompter: ReviewManager,
    @JvmField val handlerHolder: HandlerHolder
) : BaseViewModel(),
    EncoderFactory, PlaybackValueListener, ScreenViewModel {
    // StemMixerNavigation
    private val closeRequested: ObservableState<Boolean> = StateFlowFactory.mutableStateOf(false)

    // trackInfo
    private val title: ObservableState<String> = StateFlowFactory.mutableStateOf("")
    private val subtitle: ObservableState<String> = StateFlowFactory.mutableStateOf("")

    // StemVolumes
    private val stemVolumes: StateList =
        StateList(emptyList()).apply { addAll(createDefaultStemTracks()) }

    //Progress
    @JvmField val progress: ObservableState<Float> =
        StateFlowFactory.mutableStateOf(getProgressFraction())
    /**
     * Holds stemMixer.getMasterVolume() truncated to an Int; refreshState rewrites it from the
     * same source.
     */
    private val elapsedTimeMs: ObservableState<Int> =
        StateFlowFactory.mutableStateOf(stemMixer.getMasterVolume().toInt())
    private val remainingTime: ObservableState<Float> =
        StateFlowFactory.mutableStateOf(0f) // remaining time in minutes
    private val elapsedTime: ObservableState<Float> =
        StateFlowFactory.mutableStateOf(0f) // elapsed time in minutes

    // playerControls
    private val hasChanges: ObservableState<Boolean> = StateFlowFactory.mutableStateOf(false)
    /**
     * True whenever the master volume is non-zero; refreshState recomputes it with the same
     * expression.
     */
    private val isMuted: ObservableState<Boolean> = StateFlowFactory.mutableStateOf(stemMixer.getMasterVolume() != 0f)
    /**
     * True when the mixer's position differs from exactly 1f, or when the engine repeats.
     */
    private val hasVolume: ObservableState<Boolean> =
        StateFlowFactory.mutableStateOf(stemMixer.getPosition() != 1f || stemMixer.playerHolder.engine.isRepeat())
    private val playing: ObservableState<Boolean> = StateFlowFactory.mutableStateOf(stemMixer.isPlaying())
    private val loaded: ObservableState<Boolean> =
        StateFlowFactory.mutableStateOf(stemMixer.playerHolder.playerLoaded && imageLoader.loadState == LoadState.LOADED)
    /**
     * The inverse of playerLoaded; refreshState keeps it in sync.
     */
    private val isLoading: ObservableState<Boolean> =
        StateFlowFactory.mutableStateOf(!stemMixer.playerHolder.playerLoaded)
    /**
     * Set by onSeek and cleared by onSeekFinished, so a drag cancels the progress task only on its
     * first event.
     */
    private var isSeeking = false

    /**
     * The position times the engine's bpm, rounded to the nearest Int; e.g. 0.5 × 120 gives 60.
     */
    private val speed: ObservableState<Int> =
        StateFlowFactory.mutableStateOf((stemMixer.getPosition() * stemMixer.playerHolder.engine.bpm).roundToInt())
    private val isSolo: ObservableState<Boolean> = StateFlowFactory.mutableStateOf(stemMixer.isReady())

    /**
     * Seeded from areDialogsClosed(); no method in this class writes it again.
     */
    private val loadersIdle: ObservableState<Boolean> = StateFlowFactory.mutableStateOf(this.areDialogsClosed())

    /**
     * Each override hands out the backing state object itself, so the UI observes the same
     * instance that the refresh methods write.
     */
    override fun speedState(): ObservableState<Int> = speed
    override fun isPlaying(): ObservableState<Boolean> = playing

    override fun soloState(): ObservableState<Boolean> = isSolo

    override fun loadedState(): ObservableState<Boolean> = loaded

    override fun mutedState(): ObservableState<Boolean> = isMuted

    override fun hasVolumeState(): ObservableState<Boolean> = hasVolume

    override fun loadersIdleState(): ObservableState<Boolean> = loadersIdle

    override fun hasChangesState(): ObservableState<Boolean> = hasChanges

    override fun closeRequestedState(): ObservableState<Boolean> = closeRequested

    override fun elapsedTimeState(): ObservableState<Float> = elapsedTime

    override fun remainingTimeState(): ObservableState<Float> = remainingTime

    override fun getTitle(): ObservableState<String> = title

    override fun subtitleState(): ObservableState<String> = subtitle

    override fun elapsedTimeMsState(): ObservableState<Int> = elapsedTimeMs

    override fun progressState(): ObservableState<Float> = progress

    /**
     * Each listener object receives this view model. Because onCleared removes the same instances
     * by reference, they are created once and kept in fields.
     */
    private val exportListener = ExportStateObserver(this, 0)

    private val viewListener = ViewFactoryObserver(this, 0)

    private val clockListener = ClockObserver(this, 0)

    // The stem sheet (clockModule): a stem's controls (ScreenStateReady) or its export row (ExportFormat)
    private val stemSheet: ObservableState<Any?> = StateFlowFactory.mutableStateOf(null)

    /**
     * Registered through stemMixer.addListener. A confirmed onClose removes it early, and
     * onCleared removes it again.
     */
    private val sessionListener = ActionCallback(0, this)

    private val loadObserver = LoadStateObserver(this)

    private val storeListener = InstrumentStoreObserver(0, this)

    private val trackListener = TrackRepositoryObserver(0, this)

    /**
     * In this class, only scheduleProgressUpdates queues this task and only the two scheduling
     * methods drop it.
     */
    private val progressTask = TaskRunnable2(7, this)

    /**
     * True only when the current values of all three holders are null.
     */
    fun areDialogsClosed() =
        exportProgressReporter.state == null && viewFactory.current == null && clockModule.current == null

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this block has to
     * stay below the listener fields it registers, or they would still be null.
     */
    init {
        exportProgressReporter.addListener(this.exportListener)

        // For these holders the listener is added only if it is absent, so each list holds it at
        // most once; the mixer and the track repository go through addListener instead.
        val viewListeners = viewFactory.listeners
        if (!viewListeners.contains(this.viewListener)) {
            viewListeners.add(this.viewListener)
        }

        val clockListeners = clockModule.listeners
        if (!clockListeners.contains(this.clockListener)) {
            clockListeners.add(this.clockListener)
        }

        stemMixer.addListener(this.sessionListener)

        val loadObservers = imageLoader.listeners
        if (!loadObservers.contains(this.loadObserver)) {
            loadObservers.add(this.loadObserver)
        }

        val storeListeners = instrumentStore.listeners
        if (!storeListeners.contains(this.storeListener)) {
            storeListeners.add(this.storeListener)
        }

        trackRepository.addListener(this.trackListener)

        // refreshTrackInfo throws if the mixer has stems whose track id is missing from the
        // repository, so construction fails in that case.
        refreshTrackInfo()
        updateTimeLabels()
        // Progress ticks start here only if the mixer is already playing when the view model is
        // built.
        if (stemMixer.isPlaying()) {
            scheduleProgressUpdates()
        }
    }

    /**
     * Runs the callback before clearing closeRequested; the flag is written only when it is set.
     */
    override fun confirmAction(function: () -> Unit) {
        function.invoke()
        if (closeRequested.value) closeRequested.value = false
    }

    override fun showEmptyHandlerDialog() {
        val durationInMillisSource = ModifierCallback(22)
        emptyHandler.show(durationInMillisSource)
        if (closeRequested.value) closeRequested.value = false
    }

    override fun togglePlayback() {
        if (stemMixer.isPlaying()) {
            stemMixer.pause()
        } else {
            // Audio focus is requested before the engine starts; the pause branch does not release
            // it.
            val focusManager = stemMixer.audioFocus
            focusManager.requestFocus()
            stemMixer.playerHolder.engine.play()
        }
    }

    // get a float positions of the current progress
    // between 0 and 1
    fun getProgressFraction(): Float {
        val player = stemMixer.playerHolder.engine
        // A zero duration returns 0 instead of dividing; e.g. position 30 over duration 120 gives
        // 0.25.
        if (player.getDuration() == 0f) {
            return 0f
        }
        return player.getPosition() / player.getDuration()
    }

    override fun skipForward() {
        if (stemMixer.isPlaying()) {
            cancelProgressUpdates()
        }
        // 15 seconds forward, expressed as a fraction of the duration
        val target = (15f / stemMixer.playerHolder.engine.getDuration() + progress.value).coerceAtMost(1f)
        // The mixer seeks first; then progress and the labels are set directly from target rather
        // than waiting for a tick.
        stemMixer.seekTo(target)
        progress.value = target
        updateTimeLabels()
        if (stemMixer.isPlaying()) {
            scheduleProgressUpdates()
        }
    }

    override fun resetMix() {
        // Does nothing unless the mixer is ready; the rows are not rebuilt here.
        if (stemMixer.isReady()) {
            if (closeRequested.value) closeRequested.value = false
            stemMixer.resetGains()
        }
    }

    override fun skipBackward() {
        if (stemMixer.isPlaying()) {
            cancelProgressUpdates()
        }
        // 15 seconds back, expressed as a fraction of the duration
        val target = (progress.value - 15f / stemMixer.playerHolder.engine.getDuration()).coerceAtLeast(0f)
        stemMixer.seekTo(target)
        progress.value = target
        updateTimeLabels()
        if (stemMixer.isPlaying()) {
            scheduleProgressUpdates()
        }
    }

    fun updateTimeLabels() {
        val musicDuration = stemMixer.playerHolder.engine.getDuration()
        // A zero duration zeroes both labels rather than dividing.
        if (musicDuration == 0f) {
            elapsedTime.value = 0f
            remainingTime.value = 0f
        } else {
            // Example: a duration of 240 gives 4 minutes; at progress 0.25, elapsed is 1.0 and
            // remaining is 3.0.
            val musicDurationMinutes = musicDuration / 60f
            val elapsedTimeInMinutes = progress.value * musicDurationMinutes
            elapsedTime.value = elapsedTimeInMinutes
            remainingTime.value = musicDurationMinutes - elapsedTimeInMinutes
        }
    }

    override fun onSeek(value: Float) {
        // Only the first drag event while playing cancels the task; later events find isSeeking
        // already true.
        if (!isSeeking && stemMixer.isPlaying()) {
            cancelProgressUpdates()
        }
        isSeeking = true
        // A drag updates only progress and the labels; the mixer itself seeks in onSeekFinished.
        progress.value = value
        updateTimeLabels()
    }

    override fun showViewFactoryDialog() {
        if (closeRequested.value) closeRequested.value = false
        val request = NavigationRequest(11, ExportScreen.DEFAULT)
        viewFactory.show(request)
    }

    override fun showSessionDialog() {
        sessionHolder.show(SessionSheet.DEFAULT)
    }

    override fun showAnalyticsDialog() {
        analyticsModule.show(ModifierCallback(20))
        if (closeRequested.value) closeRequested.value = false
    }

    override fun onSeekFinished() {
        isSeeking = false
        val progressValue = progress.value
        // Seeks the mixer to the last dragged value, then restarts the ticks only if the mixer is
        // playing.
        stemMixer.seekTo(progressValue)
        if (stemMixer.isPlaying()) {
            scheduleProgressUpdates()
        }
    }

    fun scheduleProgressUpdates() {
        // Clears any pending run of progressTask before queuing it with zero delay.
        handlerHolder.cancel(progressTask)
        handlerHolder.schedule(progressTask, 0L)
    }

    fun cancelProgressUpdates() {
        handlerHolder.cancel(progressTask)
    }

    override fun requestClose() {
        closeRequested.value = true
    }

    override fun dismissClose() {
        closeRequested.value = false
    }
    // StemMixer Controls

    override fun setStemVolume(stem: ApiInstrument, volume: Float) {
        // Volume changes are ignored until the mixer is ready.
        if (!stemMixer.isReady()) {
            return
        }
        when (stem) {
            ApiInstrument.VOCALS -> stemMixer.setStemGain(volume, toStemType(stem))

            ApiInstrument.BASS -> stemMixer.setStemGain(volume, toStemType(stem))

            ApiInstrument.DRUMS -> stemMixer.setStemGain(volume, toStemType(stem))

            ApiInstrument.PIANO -> stemMixer.setStemGain(volume, toStemType(stem))

            ApiInstrument.GUITAR -> stemMixer.setStemGain(volume, toStemType(stem))

            ApiInstrument.OTHER -> {
                stemMixer.setStemGain(volume, toStemType(stem))
                // stems without a track of their own follow the OTHER volume
                val owned = instrumentStore.activeInstruments
                // The OTHER volume also goes to every StemsType value missing from
                // activeInstruments; e.g. with only VOCALS and DRUMS active, BASS, PIANO and
                // GUITAR receive it, and OTHER receives it a second time.
                StemsType.values().filter { !owned.contains(it) }.forEach {
                    stemMixer.setStemGain(volume, it)
                }
            }
        }
        // After any change the rows are rebuilt from the mixer's gains, so they show what the
        // mixer holds.
        rebuildStemVolumes()
    }

    fun refreshStemSheet() {
        // A stem toggle becomes that stem's controls, an export row is kept as it is, and anything
        // else, null included, hides the sheet.
        stemSheet.value = when (val shown = clockModule.current) {
            is StemToggleEvent -> ScreenStateReady(shown.stem)
            is ExportFormat -> shown
            else -> null
        }
    }

    /**
     * Returns the stem of either sheet form, or null when nothing is shown.
     */
    private fun sheetStem(): ApiInstrument? =
        (stemSheet.value as? ScreenStateReady)?.instrument ?: (stemSheet.value as? ExportFormat)?.instrumentType

    /** The stem sheet's state and its actions (ScreenCallbackRunner): back, mute, solo, export only, close. */
    override fun getState(): ObservableState<*> = stemSheet

    override fun onBackPressed() {
        val shown = clockModule.current
        // From an export row this returns to that stem's controls; from any other state it closes
        // the sheet.
        clockModule.show(if (shown is ExportFormat) StemToggleEvent(shown.instrumentType) else null)
    }

    override fun onShown() {
        // With a stem sheet open, onShown mutes that stem and onHidden calls unsoloStem for it;
        // with no sheet open, both do nothing.
        sheetStem()?.let { toggleMute(it) }
    }

    override fun onHidden() {
        sheetStem()?.let { toggleSolo(it) }
    }

    /** Export only: the stem's controls show its export row; the row's download hands the stem to the export sheet. */
    override fun onReady() {
        // Acts on stemSheet, the last value refreshStemSheet stored, not on clockModule directly;
        // a null sheet does nothing.
        when (val shown = stemSheet.value) {
            is ScreenStateReady -> clockModule.show(ExportFormat(shown.instrument))
            is ExportFormat -> {
                clockModule.show(null)
                viewFactory.show(SingleStemScope(toStemType(shown.instrumentType)))
            }
        }
    }

    override fun onDismiss() {
        clockModule.show(null)
    }

    override fun showStemDialog(stem: ApiInstrument) {
        val event = StemToggleEvent(stem)
        clockModule.show(event)
    }

    override fun toggleMute(stem: ApiInstrument) {
        stemMixer.muteStem(toStemType(stem))
    }

    override fun toggleSolo(stem: ApiInstrument) {
        stemMixer.unsoloStem(toStemType(stem))
    }

    override fun onClose(confirmed: Boolean, function: () -> Unit) {
        // Closes at most one open modal per call, in the order session, analytics, empty handler.
        // Only when none is open does the close go ahead, and only if confirmed is true.
        when {
            sessionHolder.current != null -> {
                this.sessionHolder.show(null)
            }

            analyticsModule.current != null -> {
                this.analyticsModule.show(null)
            }

            emptyHandler.current != null -> {
                this.emptyHandler.show(null)
            }

            else -> {
                if (confirmed) {
                    // Teardown drops this view model's mixer and load callbacks and stops the
                    // progress task; the other five listeners stay registered until onCleared.
                    val listener = this.sessionListener
                    stemMixer.removeListener(listener)
                    val playerHolder = stemMixer.playerHolder
                    val loader = this.imageLoader
                    val observer = this.loadObserver
                    loader.listeners.remove(observer)
                    cancelProgressUpdates()
                    // Stem state is cleared only while stems are loaded, so a second confirmed
                    // close skips the focus release and the unload.
                    if (stemMixer.stems != null) {
                        stemMixer.stems = null
                        stemMixer.savedGains.clear()
                        stemMixer.pendingSolo = null
                        val focusManager = stemMixer.audioFocus
                        // Mode 0 abandons focus through the legacy listener call and any other
                        // mode through the AudioFocusRequest call; the stored request is cast to
                        // match, so the mode and the request type must agree.
                        when (focusManager.mode) {
                            0 -> focusManager.audioManager.abandonAudioFocus(focusManager.focusRequest as AudioFocusListener)
                            else -> focusManager.audioManager.abandonAudioFocusRequest(
                                focusManager.focusRequest as AudioFocusRequest
                            )
                        }
                        // Unloading is handed to the player thread, so it may finish after this
                        // method returns.
                        stemMixer.playerThread.execute { stemMixer.playerHolder.engine.unload() }
                    }
                    // Repeat, speed and repeat mode are reset whether or not stems were loaded,
                    // and only then does the caller's callback run.
                    playerHolder.engine.setRepeat(false)
                    playerHolder.engine.setSpeed(1f)
                    stemMixer.setRepeatMode(RepeatMode.ONE_TIME)
                    function.invoke()

                    val prompter = reviewPrompter
                    val preferences: SharedPreferences = prompter.preferences
                    // The stored request count is read from preferences once per prompter and then
                    // cached in requestCount.
                    if (!prompter.requestCountLoaded) {
                        prompter.requestCount = preferences.getInt("nb_request_review", prompter.requestCount)
                        prompter.requestCountLoaded = true
                    }
                    // the review flow is requested at most 3 times and only once per prompter instance
                    if (prompter.requestCount < 3 && !prompter.reviewRequested && prompter.userProfile.count >= 1) {
                        val launcher = prompter.reviewLauncher
                        val host = prompter.reviewHost
                        val currentTimeMillis = System.currentTimeMillis()
                        // requestReviewFlow returns a task; on completion, ReviewFlowListener
                        // receives the launcher, the host and the time of the request.
                        launcher.reviewManager.requestReviewFlow()
                            .addOnCompleteListener(ReviewFlowListener(launcher, host, currentTimeMillis))
                        prompter.reviewRequested = true
                        // The count is raised and saved when the flow is requested, not when it
                        // completes; apply writes the preference asynchronously.
                        prompter.requestCount++
                        preferences.edit().putInt("nb_request_review", prompter.requestCount).apply()
                    }
                }
            }
        }
    }

    /** Engine value changes: a channel gain rebuilds the volume rows, the others the player state. */
    override fun onPlaybackValueChanged(kind: Int, value: Float, channel: Int) {
        if (kind == 4) {
            rebuildStemVolumes()
            refreshHasChanges()
        } else {
            refreshState()
        }
    }

    /**
     * Re-reads every player-derived state from the mixer in one pass, ending with progress and the
     * time labels.
     */
    fun refreshState() {
        val mixer = stemMixer
        playing.value = mixer.isPlaying()
        val session = mixer.playerHolder
        isLoading.value = !session.playerLoaded
        elapsedTimeMs.value = mixer.getMasterVolume().toInt()
        isMuted.value = mixer.getMasterVolume() != 0f
        hasVolume.value = mixer.getPosition() != 1f || session.engine.isRepeat()
        val bpm = mixer.playerHolder.engine.bpm
        speed.value = (mixer.getPosition() * bpm).roundToInt()
        // loaded needs both the player and imageLoader to report loaded.
        loaded.value = mixer.playerHolder.playerLoaded && imageLoader.loadState == LoadState.LOADED
        progress.value = getProgressFraction()
        updateTimeLabels()
    }

    fun refreshHasChanges() {
        // True when any row's volume differs from 1f while the mixer is ready, so a mixer that is
        // not ready always gives false. Each element is cast to StemVolume.
        hasChanges.value = stemVolumes.any { stem ->
            (stem as StemVolume).volume != 1f && stemMixer.isReady()
        }
    }

    fun refreshTrackInfo() {
        val mixer = stemMixer
        val currentTrack = mixer.stems
        // With no stems loaded, title and subtitle are cleared; otherwise the track whose id
        // matches stemifiedTrackId supplies them, and a null subtitle becomes empty.
        if (currentTrack != null) {
            val trackId = currentTrack.stemifiedTrackId
            val exportedTrack = trackRepository.tracks().find { it.id() == trackId }
            if (exportedTrack == null) {
                error("Cannot find Stemified Track with id : $trackId")
            }
            title.value = exportedTrack.title()
            val trackSubtitle = exportedTrack.subtitle()
            subtitle.value = trackSubtitle ?: ""
        } else {
            title.value = ""
            subtitle.value = ""
        }
        // Then refreshes the rows, hasChanges, isSolo and, through refreshState, the player
        // states.
        rebuildStemVolumes()
        refreshHasChanges()
        isSolo.value = mixer.isReady()
        refreshState()
    }

    fun rebuildStemVolumes() {
        // When the mixer is ready, rows cover the stem types active in instrumentStore plus OTHER
        // in every case, in stemTypes order, each at the mixer's current gain; otherwise six
        // default rows at 0f are used.
        val newList = if (stemMixer.isReady()) {
            val availableStems: List<StemsType> = instrumentStore.activeInstruments
            stemTypes.filter { availableStems.contains(toStemType(it)) || it == ApiInstrument.OTHER }
                .map { stem -> StemVolume(stem, stemMixer.getStemGain(toStemType(stem))) }
        } else {
            createDefaultStemTracks()
        }

        // The same StateList is cleared and refilled rather than replaced, so the reference
        // returned by stemVolumeList stays current.
        stemVolumes.also {
            it.clear()
            it.addAll(newList)
        }
    }

    override fun stemVolumeList(): StateList {
        return stemVolumes
    }

    /**
     * Removes the same seven listeners that init registered, then stops the progress task.
     */
    override fun onCleared() {
        exportProgressReporter.listeners.remove(exportListener)
        viewFactory.listeners.remove(viewListener)
        clockModule.listeners.remove(clockListener)
        stemMixer.removeListener(sessionListener)
        imageLoader.listeners.remove(loadObserver)
        instrumentStore.listeners.remove(storeListener)
        trackRepository.listeners.remove(trackListener)
        cancelProgressUpdates()
    }

    companion object {
        /**
         * The order of this list sets the row order in rebuildStemVolumes and
         * createDefaultStemTracks.
         */
        val stemTypes = listOf(
            ApiInstrument.VOCALS,
            ApiInstrument.BASS,
            ApiInstrument.DRUMS,
            ApiInstrument.PIANO,
            ApiInstrument.GUITAR,
            ApiInstrument.OTHER
        )

        fun createDefaultStemTracks(): ArrayList<StemVolume> {
            // Each call returns a fresh list of six rows, all at volume 0f.
            return stemTypes.mapTo(ArrayList<StemVolume>(stemTypes.size)) { StemVolume(it, 0f) }
        }

        /**
         * The when is used as a value and has no else, so adding an ApiInstrument value requires a
         * branch here.
         */
        fun toStemType(stem: ApiInstrument) = when (stem) {
            ApiInstrument.VOCALS -> StemsType.VOCALS
            ApiInstrument.BASS -> StemsType.BASS
            ApiInstrument.DRUMS -> StemsType.DRUMS
            ApiInstrument.PIANO -> StemsType.PIANO
            ApiInstrument.GUITAR -> StemsType.GUITAR
            ApiInstrument.OTHER -> StemsType.OTHER
        }
    }
}
