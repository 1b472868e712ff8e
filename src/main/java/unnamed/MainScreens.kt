/*
 * Draws one route of the main screen as a column. show picks a screen function by route.I(), then
 * adds the NetworkModule notice under it. Each screen gets its view models through viewModel,
 * usually with a ScreenModelFactory kind. It turns their state into texts, buttons, sliders and
 * sheets, and navigates through SwitchFunction0 actions or nav.navigate. keyed gives list rows and
 * optional parts their own movable groups, and remember keeps a value across passes.
 * ScreenModelFactory builds each view model from AppContainer2's holders by kind, and any kind it
 * does not list gets a PitchSliderState.
 */
package unnamed

import android.app.Activity
import android.provider.Settings
import com.ralvalor.stems.R
import kotlin.math.roundToInt

/**
 * The screens of the main screen's routes. Each shows the composables that exist for it, fed by its view
 * model; where none exists, one text per state the view model exposes and one button or field per action.
 * Navigation goes through SwitchFunction0's actions.
 */
object MainScreens {
    /**
     * A route whose I() matches none of the seven names leaves the column with only the notice.
     * For the preset route, the track id is whatever follows "trackIdToLoad=":
     * "instrumentPreset?trackIdToLoad=t1" gives "t1", and the literal "null" gives a null id.
     */
    @JvmStatic
    fun show(route: String, nav: RecordingController, composer: Composer) {
        // One column per screen, so that its parts stand one under the other.
        Widgets.container("column", RenderOptions.EMPTY, { c: Composer, _: Int ->
            when (route.I()) {
                "core" -> core(nav, c)
                "librarySearch" -> library(nav, c)
                "instrumentPreset" -> presets(nav, route.substringAfter("trackIdToLoad=").takeIf { it != "null" }, c)
                "sourceSelection" -> newSong(nav, c)
                "urlImport" -> urlImport(nav, c)
                "audioRecord" -> record(nav, c)
                "myAccount" -> account(nav, c)
            }
            // Runs after the when on every route, so a notice can show over any screen.
            notice(c)
        }, composer)
    }

    /**
     * Shows the mixer: title, player controls, tempo and pitch, one row per stem, the export sheet
     * and the navigation buttons.
     */
    private fun core(nav: RecordingController, c: Composer) {
        // The stem sheet's view model (MetronomeSetup asks for it by this type): one mixer model for the screen.
        val vm = viewModel(ScreenViewModel::class.java, ViewModelFactory2(23, 0), c) as StemMixerViewModel
        // The export sheet's holder, read both by the redraw listener and by the bottom sheet
        // below.
        val sheet = vm.viewFactory
        val tempo = viewModel(BpmSliderViewModel::class.java, ScreenModelFactory(2, null), c)
        // The tempo state is a Number, and toInt drops any fraction before it is compared with
        // tempo.bpm to mark a changed tempo.
        val bpm = (tempo.getBpmState().value as Number).toInt()
        val pitch = viewModel(PitchSliderState::class.java, ScreenModelFactory(9, null), c)
        // Rounded to whole semitones: a pitch of 2.4 gives 2 and -0.4 gives 0, and only a nonzero
        // value marks the pitch tag as changed.
        val semitones = PitchSliderState.progressToPitch(pitch.getProgressState().value as Float).roundToInt()
        text(vm.getTitle().value, c)
        text(vm.subtitleState().value, c)
        // The tags show the tempo (once the track's beat is known) and the pitch, marked when changed.
        AppUtils2.PlayerControls({ vm.progress.value }, { vm.remainingTimeState().value }, { vm.elapsedTimeState().value },
            bpm, vm.loadedState().value && tempo.bpm > 0, semitones, { vm.isPlaying().value }, semitones != 0, bpm != tempo.bpm,
            { vm.showAnalyticsDialog() }, { vm.showEmptyHandlerDialog() }, { vm.togglePlayback() }, { vm.skipForward() }, { vm.skipBackward() }, { v: Float -> vm.onSeek(v) },
            { vm.onSeekFinished() }, RenderOptions.EMPTY, c, 0, 0)
        text("Tempo", c)
        Widgets.slider(tempo.getSliderValueState().value as Float, { v: Float -> tempo.onFractionChanged(v) }, RenderOptions.EMPTY,
            true, null, null, c)
        // The label pair is printed with signs, so (-5, 3) reads "-5 – +3 BPM". A null pair shows
        // an empty text.
        text((tempo.getBpmLabelState().value as Pair<*, *>?)?.let { "%+d – %+d BPM".format(it.first, it.second) }, c)
        // The tuning tag opens the pitch sheet; it shows while its holder holds something (PitchSliderState.isVisible).
        TimePitchWidgets.visibilitySheet(pitch.isVisible().value as Boolean, { pitch.onDismiss() }, { cc: Composer, _: Int ->
            text("Pitch", cc)
            Widgets.slider(pitch.getProgressState().value as Float, { v: Float -> pitch.onProgressChanged(v) }, RenderOptions.EMPTY, true,
                null, null, cc)
            text(pitch.getDisplayTextState().value, cc)
        }, c, 0)
        // The stem volume list is read again on every pass, so rows follow whatever the mixer
        // model holds at that moment.
        for (row in vm.stemVolumeList()) {
            val stem = (row as StemVolume).stem
            // Keyed by the stem, so each stem's button and slider keep their nodes when rows are
            // added, removed or reordered.
            keyed(stem, c) {
                button(stem.displayName, { vm.showStemDialog(stem) }, true, c)
                Widgets.slider(row.volume, { v: Float -> vm.setStemVolume(stem, v) }, RenderOptions.EMPTY, true, null, null, c)
            }
        }
        // The export sheet shows what its holder holds: a change of holder takes the screen through another pass.
        StateFlowFactory.disposableEffect(vm, {
            // The same lambda object is added and later removed, because removal finds the
            // listener by reference. The effect is keyed on vm, so a new mixer model registers
            // anew.
            val redraw = { c.composition.invalidate() }
            sheet.listeners.add(redraw);
            { sheet.listeners.remove(redraw) }
        }, c)
        AppUtils2.MetronomeSetup(RenderOptions.EMPTY, c, 0)
        button("Export", { vm.showViewFactoryDialog() }, true, c)
        // Close: the player anew (a new entry, with new view models), empty; the route stays "core", so the screen is redrawn.
        button("Close", { vm.onClose(true) { SwitchFunction0(nav, 16).invoke(); c.composition.invalidate() } }, true, c)
        button("Library", SwitchFunction0(nav, 12), true, c)
        button("New song", SwitchFunction0(nav, 14), true, c)
        button("Account", SwitchFunction0(nav, 15), true, c)
        // The sheet is open while the holder holds something. Dismissing it calls show(null),
        // which closes it, and a holder value that is not an ExportScope falls back to
        // NoStemsScope.
        Widgets.bottomSheet(sheet.current != null, { sheet.show(null) }, { cc: Composer, _: Int ->
            keyed(sheet, cc) { CommonUtils.ExportDialog(sheet.current as? ExportScope ?: NoStemsScope, RenderOptions.EMPTY, cc, 0) }
        }, c, 0)
        AppUtil.exportScreen(RenderOptions.EMPTY, c, 0)
        ComposeHelpers2.panelScreen(RenderOptions.EMPTY, c, 0)
    }

    /**
     * Lists the library rows by type, with the new-song and back buttons under them.
     */
    private fun library(nav: RecordingController, c: Composer) {
        val vm = viewModel(TrackSelectionViewModel::class.java, ScreenModelFactory(3, null), c)
        // The bus that a track row's action posts a HomeLibraryMoreDataModel to, so the library's
        // bottom sheet can act on that track.
        val sheetBus = (AppContainer2.instance.accountRepository.value as AccountRepository).eventBus
        // Iterates a copy of the items, and each row is keyed by itself so its view models and
        // nodes stay with it.
        for (row in vm.listItems.toList()) keyed(row, c) {
            when (row) {
                // What premium adds (the first commit's sync card, until the user closes it); the project being created, or why it failed.
                PermissionsRow -> if (!viewModel(SyncSubscribeViewModel::class.java, ViewModelFactoryLambdas(4), c).dismissed.value)
                    MiscUtils.syncSubscribeCard(RenderOptions.EMPTY, c, 0)
                CreateProjectRow -> text(vm.errorType.value.takeIf { it != TrackErrorType.NONE }
                    ?: UiResources.string(R.string.home_library__create_project_row__creating, c), c)
                is SectionHeader -> text(row.source.toString(), c)
                is FlagRow -> {
                    // Passing the project id as key gives each row its own ProjectRowViewModel
                    // instead of one shared by every project row.
                    val project = viewModel(ProjectRowViewModel::class.java, ScreenModelFactory(11, row.project.id), c, row.project.id)
                    // Only StatusSubtitle and TextSubtitle carry text. Any other subtitle gives
                    // null, which the card receives as it is.
                    val subtitle = project.getSubtitle().value.let { if (it is StatusSubtitle) it.text else (it as? TextSubtitle)?.text }
                    // The second flag is true while the project is not finished, the same slot a
                    // demo row fills with its downloading state.
                    ComposeHelpers.drawItemCard(subtitle, !(project.getFinished().value as Boolean), false, { project.openProject() }, { },
                        { project.performAction() }, project.getFilePath().value as String?, project.getLastModified().value, project.getTitle().value as String?,
                        null, c, 0)
                    // A row that waits for the user (error, waiting, separated but not downloaded) says so; its title acts.
                    text(when (project.getStatus().value) {
                        // Any other status maps to null, so the text under the card is empty.
                        ErrorRowStatus -> R.string.home_library__stems_project_row__status_error
                        WaitingRowStatus -> R.string.home_library__stems_project_row__status_waiting
                        ProcessingIdleRowStatus -> R.string.home_library__stems_project_row__status_processing_idle
                        else -> null
                    }?.let { UiResources.string(it, c) }, c)
                }
                is SourcedRow -> {
                    // Keyed by track id like project rows, so each track row has its own sync
                    // model.
                    val track = viewModel(TrackSyncViewModel::class.java, ScreenModelFactory(13, row.track.id), c, row.track.id)
                    // The title opens the track's sheet (rename, delete): the row hands its track to the sheet's bus.
                    ComposeHelpers.drawItemCard(track.subtitle().value as String?, false, track.syncStatus().value == SyncStatus.NOT_SYNCHRONIZED,
                        { open(nav, row.track.id) }, { track.onSyncStatusClicked() },
                        { track.provideTrackId { id -> sheetBus.updateDataModel(HomeLibraryMoreDataModel(id)) } },
                        track.details().value as String?, track.modificationTime().value, track.getTitle().value as String?, null, c, 0)
                }
                is DemoRow -> {
                    // Kind 12 wraps the demo item with a download state that starts IDLE.
                    val demo = viewModel(TrackViewModel::class.java, ScreenModelFactory(12, row.track), c, row.track.id)
                    // Read once per pass, so onOpen checks the state this pass saw.
                    val state = demo.downloadState.value
                    // Opening does nothing until the demo is AVAILABLE. A downloading or idle demo
                    // stays put.
                    val onOpen = { if (state == DownloadState.AVAILABLE) open(nav, row.track.id) }
                    ComposeHelpers.drawItemCard(row.track.artist, state == DownloadState.DOWNLOADING, false, onOpen, { }, onOpen,
                        row.track.thumbnail, 0L, row.track.title, null, c, 0)
                    // The Download button shows only while the demo is IDLE, so a started download
                    // cannot be asked for twice from this row.
                    if (state == DownloadState.IDLE) button("Download", { demo.download() }, true, c)
                }
            }
        }
        button("New song", SwitchFunction0(nav, 20), vm.canImport.value, c)
        button("Back", SwitchFunction0(nav, 13), true, c)
        ComposeHelpers.showLibraryBottomSheet(RenderOptions.EMPTY, c, 0)
    }

    /**
     * Builds the query that show reads back. Track id "t1" gives
     * "instrumentPreset?trackIdToLoad=t1", so presets receives "t1".
     */
    private fun open(nav: RecordingController, trackId: String) = nav.navigate("instrumentPreset?trackIdToLoad=$trackId", NavOptionsLambda(19))

    /**
     * Lists the presets for the track being loaded, which may be null. The Load button hands the
     * chosen one to loadTrack.
     */
    private fun presets(nav: RecordingController, trackId: String?, c: Composer) {
        val vm = viewModel(InstrumentPresetPresenter::class.java, ScreenModelFactory(4, trackId), c)
        text(vm.presetState.value, c)
        for (preset in vm.getPresets()) keyed(preset, c) {
            button(preset.toString(), { vm.selectPreset(preset) }, true, c)
        }
        // The action runs only from loadTrack's callback, so navigation waits until the presenter
        // calls it. It is the same action that Close in core runs.
        button("Load", { vm.loadTrack { SwitchFunction0(nav, 16).invoke(); Unit } }, true, c)
        button("Back", SwitchFunction0(nav, 10), true, c)
    }

    /**
     * The new-song screen's sources. Library and Back go through the view model, which decides
     * whether and how to leave.
     */
    private fun newSong(nav: RecordingController, c: Composer) {
        val vm = viewModel(NewSongViewModel::class.java, ScreenModelFactory(5, null), c)
        // The tip shows only while getShowTip is true. Otherwise text gets null and shows nothing.
        text(vm.getTipType().value.takeIf { vm.getShowTip().value }, c)
        button("URL", SwitchFunction0(nav, 25), true, c)
        button("Record", SwitchFunction0(nav, 23), true, c)
        button("Library", { vm.onShowLibrary() }, true, c)
        // Back is handed to onBackPressed as a callback, so the view model runs goBack only when
        // it allows leaving.
        button("Back", { vm.onBackPressed { NavigationActions.goBack(nav) } }, true, c)
    }

    /**
     * Takes a link and shows its download's progress and errors. Continue submits it, and the
     * screen leaves once the view model asks to close.
     */
    private fun urlImport(nav: RecordingController, c: Composer) {
        val vm = viewModel(LinkInputViewModel::class.java, ScreenModelFactory(6, null), c)
        // The flag is cleared before the close is scheduled, so a later pass does not navigate
        // again. afterPass defers navigation until this pass ends.
        if (vm.closeRequested.value) {
            vm.closeRequested.value = false
            c.composition.afterPass { SwitchFunction0(nav, 28).invoke() }
        }
        // Every edit goes to performAction, and the field shows vm.text, so the view model decides
        // what the field holds.
        ComposeHelpers2.styledTextField(vm.text.value, { v: String -> vm.performAction(v) }, RenderOptions.EMPTY, true,
            TextStyleValue.DEFAULT, null, null, null, KeyboardSpec(0, 0), ActionsSpec(null), { it }, true, 1, 1,
            FieldShape(4f), FieldColors(0L, 0L, 0L, null), c, 0, 0)
        // Only ALREADY_IN_PROGRESS gets a resource string. Any other error is shown by its own
        // toString, and null shows nothing.
        text(vm.error.value.let {
            if (it == UrlImportError.ALREADY_IN_PROGRESS) UiResources.string(R.string.stemified_library__stemification_already_progress_error_message, c) else it
        }, c)
        // The progress value is formatted into the downloading string. With no progress there is
        // no text.
        text(vm.progressState.value?.let { UiResources.string(R.string.home__url_picker__downloading, arrayOf(it), c) }, c)
        text(if (vm.isNetworkErrorShown.value) "No network" else "", c)
        text(if (vm.isFailureShown.value) "Download failed" else "", c)
        button("Continue", { vm.submitLink() }, vm.actionEnabled.value, c)
        button("Back", SwitchFunction0(nav, 26), true, c)
    }

    /**
     * Records audio, asking for permission first, and then shows a preview that can be played,
     * shared or discarded. All exits go through the view model's checks.
     */
    private fun record(nav: RecordingController, c: Composer) {
        val vm = viewModel(RecordingViewModel::class.java, ScreenModelFactory(7, nav.activity), c)
        val permission = viewModel(RecordingPermissionPresenter::class.java, ScreenModelFactory(10, nav.activity), c)
        val preview = viewModel(ScrollingPanel::class.java, ScreenModelFactory(8, null), c)
        // One leave action shared by Share, Discard, Back, the back handler and the delete dialog,
        // so every exit goes to the same place.
        val leave = SwitchFunction0(nav, 0)
        // Granted from the system's prompt, the recording starts.
        val granted = { result: Any? -> if (result == true) vm.requestStart({ false }, { }) }
        // The launcher's result goes to granted, so only a true result from the prompt starts
        // recording.
        val ask = IntentLauncherAction(LauncherFactory.rememberLauncher(ResultContract(1), granted, c, 0), nav.activity, 1)
        // Keyed on vm. It adds the resume observer before onStart, and on dispose it stops the
        // view model and removes the same observer object.
        StateFlowFactory.disposableEffect(vm, {
            // Back from the system's settings, the screen checks the permission again.
            val resumed = object : androidx.lifecycle.f_2 {
                // Each call rechecks the permission through onSettingsReturned, which is what
                // makes a return from the system settings update permissionState.
                override fun b(owner: androidx.lifecycle.u_2) = permission.onSettingsReturned()
            }
            (nav.activity as BaseActivity).addObserver(resumed)
            vm.onStart();
            { vm.onStop(); (nav.activity as BaseActivity).removeObserver(resumed) }
        }, c)
        // Back goes where the Back button goes: a running recording asks first.
        StateFlowFactory.backHandler(true, { vm.onBackPressed { leave() } }, c, 0, 0)
        // A finished recording's session stage is taken as it comes: the session closes and the screen shows the preview.
        if (vm.getDialogState().value == DialogDone) c.composition.afterPass { vm.handleDialogState() }
        val mode = permission.permissionState.value
        text(vm.getTimerText().value, c)
        text(if (vm.getRecordingState().value) "Recording" else null, c)
        // Shown only when the permission must be granted from the system settings. In every other
        // mode this line is empty.
        text(if (mode == CameraMode.REQUEST_PERMISSION_SETTINGS) UiResources.string(R.string.export__permission__settings, c) else null, c)
        // requestStart gets a callback that launches the prompt through ask and then marks the
        // permission as requested.
        button("Record", { vm.requestStart({ false }, { permission.onStartRecording(ask); permission.onPermissionRequested() }) }, vm.getCanStart().value, c)
        // Stopped, the recording is ready for the preview's player.
        button("Stop", { vm.onStopClicked { preview.onRecordingReady() } }, vm.getRecordingState().value, c)
        // The preview part and its bars effect exist only in PREVIEW mode. Leaving that mode
        // disposes the effect, which resets playback.
        if (mode == CameraMode.PREVIEW) keyed(preview, c) {
            // The plain screen's waveform window: 48 bars (2 s) about the play position.
            StateFlowFactory.disposableEffect(preview, { preview.setVisibleBars(48); { preview.onPlaybackReset() } }, c)
            text(preview.getTimeText().value, c)
            // A null playing state counts as not playing, so the button reads Play.
            button(if (preview.isPlaying().value == true) "Pause" else "Play", { preview.togglePlayback() }, true, c)
            button("Share", { preview.onShareClicked { leave() } }, true, c)
        }
        button("Discard", { vm.onDiscardRequested { leave() } }, true, c)
        button("Back", { vm.onBackPressed { leave() } }, true, c)
        // Confirmed, the recording stops and its file goes, and the screen closes; dismissed, the recording goes on.
        if (vm.getDiscardPopupVisible().value) keyed(vm.recorder, c) {
            // Confirming closes the popup, discards the recorder's file and only then leaves.
            // Cancelling just closes the popup.
            ComposeHelpers.showDeleteDialog({ vm.dismissDiscardPopup(); vm.recorder.discard(); leave() }, { vm.dismissDiscardPopup() },
                RenderOptions.EMPTY, c, 0, 0)
        }
    }

    /**
     * Shows login and connection state, with a log-out action and a support info text built on
     * request.
     */
    private fun account(nav: RecordingController, c: Composer) {
        val vm = viewModel(SupportViewModel::class.java, ConverterFunction(20), c)
        // Kept across passes and starting as null, so no support text shows until the button is
        // pressed.
        val info = remember(c) { StateFlowFactory.mutableStateOf<String?>(null) }
        text(if (vm.getIsLoggedIn().value == true) "Logged in" else "Logged out", c)
        text(if (vm.getIsConnected().value == true) "Connected" else "Not connected", c)
        text(info.value, c)
        button("Log out", { vm.logOut() }, vm.getIsLoggedIn().value as Boolean, c)
        button("Support info", {
            // A missing ANDROID_ID is passed as an empty string. The built text goes into info,
            // which the text above shows.
            info.value = vm.buildSupportInfo(nav.activity, Settings.Secure.getString(nav.activity.contentResolver, Settings.Secure.ANDROID_ID) ?: "")
        }, true, c)
        button("Back", SwitchFunction0(nav, 5), true, c)
    }

    /** The notice the main screen shows (NetworkModule: offline, a project's failure) until it is dismissed. */
    private fun notice(c: Composer) {
        // The notice source comes from the app container, so every screen reads the same current
        // notice.
        val notices = AppContainer2.instance.networkModule.value as NetworkModule
        val shown = notices.current
        // Order matters: a network failure is checked before the general project error. A
        // StemsErrorEvent with NETWORK_CONNECTION gets the network text, any other reason gets the
        // general text, and anything else, null included, gives 0.
        val message = when {
            shown === OfflineNotice -> R.string.notice__offline
            shown is StemsErrorEvent && shown.reason == ErrorReason.NETWORK_CONNECTION -> R.string.notice__project_error_network
            shown is StemsErrorEvent -> R.string.notice__project_error
            else -> 0
        }
        // A message of 0 keeps the dialog hidden. Dismissing and OK both clear the notice through
        // show(null).
        Widgets.overlay("dialog", message != 0, { notices.show(null) }, { cc: Composer, _: Int ->
            text(UiResources.string(message, cc), cc)
            button("OK", { notices.show(null) }, true, cc)
        }, c)
    }

    /**
     * Null becomes an empty string, so callers can pass optional values straight in.
     */
    private fun text(value: Any?, c: Composer, color: Long = ColorUtils.DEFAULT) =
        Texts.text(value?.toString() ?: "", RenderOptions.EMPTY, color, 0L, TextWeight.Normal, 0L, null, 0L, 0, true, 0, 0, null, c, 0, 0, 0)

    /**
     * A disabled button draws its label in the theme's contentDisabled colour taken from
     * Locals.colors.
     */
    private fun button(label: String, onClick: () -> Any?, enabled: Boolean, c: Composer) =
        Widgets.button(onClick, RenderOptions.EMPTY, enabled, null, null, null, null, null, { cc: Composer, _: Int ->
            text(label, cc, if (enabled) ColorUtils.DEFAULT else (cc.consume(Locals.colors) as AppColors).contentDisabled)
        }, c, 0, 0)

    /** A list item's or a shown part's nodes, kept apart from their neighbours' when the list or the part changes. */
    private fun keyed(key: Any, c: Composer, content: () -> Unit) {
        // The group key is the key's class hash and the key object is its data. So two keys of one
        // class, for example two tracks, get separate groups that move with them.
        c.startMovableGroup(key.javaClass.hashCode(), key)
        content()
        c.endGroup(false)
    }

    private fun <T> remember(c: Composer, create: () -> T): T {
        // EMPTY means nothing is stored at this slot yet. Then create runs once and its value is
        // stored, and later passes return the stored value.
        var value = c.rememberedValue()
        if (value === EmptyMarker.EMPTY) {
            value = create()
            c.updateRememberedValue(value)
        }
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    /** The screen's view model from the host's store, made by the factory the first time, as the first commit's composables do. */
    @JvmStatic
    fun <T> viewModel(type: Class<T>, initializer: Function1<Any?, Any?>, c: Composer, key: String? = null): T {
        // The view model is looked up by its type, its remembered factory and the current owner. A
        // key adds a suffix: ProjectRowViewModel with id "p1" gets
        // "unnamed.ProjectRowViewModel:p1", so each id has its own instance. Without a key there
        // is one per type and owner.
        val remembered = ViewModelFactory.rememberKey(type.name.hashCode(), c)
        val factory = ViewModelFactory.remember(type, remembered, initializer, c, false)
        val owner = ViewModelFactory.currentOwner(c)
        @Suppress("UNCHECKED_CAST")
        return AppUtils2.createViewModel(ViewModelParams.of(type), owner, key?.let { type.name + ":" + it }, factory, CreationExtras.of(owner), c) as T
    }
}

/** Builds the main screen's view models from the app container, by kind; arg is the kind's own input. */
class ScreenModelFactory(@JvmField val kind: Int, @JvmField val arg: Any?) : Function1<Any?, Any?> {
    /**
     * The extras are ignored. kind alone picks the constructor, and arg supplies its per-screen
     * input.
     */
    override fun invoke(extras: Any?): Any? {
        val app = AppContainer2.instance
        return when (kind) {
            2 -> BpmSliderViewModel(app.analyticsTracker.value as AnalyticsTracker, app.analyticsModule.value as AnalyticsModule,
                LoadObserverHolder(app.session.value as Session), app.stemMixer.value as StemMixer,
                app.networkMonitor.value as NetworkMonitor)
            3 -> TrackSelectionViewModel(app.accountRepository.value as AccountRepository, app.createStemsController.value as CreateStemsController,
                app.analyticsTracker.value as AnalyticsTracker, app.analytics.value as Analytics, ImportStateHolder(),
                app.libraryRepository.value as LibraryRepository, app.networkMonitor.value as NetworkMonitor,
                app.stemificationController.value as StemificationController, app.trackRepository.value as TrackRepository)
            // arg is the track id from the route, or null.
            4 -> InstrumentPresetPresenter(arg as String?, app.analyticsTracker.value as AnalyticsTracker,
                app.instrumentStore.value as InstrumentStore, app.stemMixer.value as StemMixer,
                app.networkMonitor.value as NetworkMonitor, app.trackRepository.value as TrackRepository)
            5 -> NewSongViewModel(app.songRepository.value as SongRepository, app.createStemsController.value as CreateStemsController,
                app.analytics.value as Analytics, app.pendingPopupRequest.value as PendingPopupRequest, app.listenerRegistry.value as SongTipRegistry,
                app.featureFlags.value as FeatureFlags)
            6 -> LinkInputViewModel(app.createStemsController.value as CreateStemsController, app.navigator.value as Navigator,
                app.pendingPopupRequest.value as PendingPopupRequest, app.networkMonitor.value as NetworkMonitor,
                app.fileDownloader.value as FileDownloader)
            // arg must be an Activity. record passes nav.activity for both kinds 7 and 10.
            7 -> RecordingViewModel(HostContext(arg as Activity), app.appStateHolder.value as AppStateHolder, app.previewSession.value as PreviewSession,
                app.analyticsTracker.value as AnalyticsTracker, app.analytics.value as Analytics, app.handlerHolder.value as HandlerHolder)
            10 -> RecordingPermissionPresenter(app.appStateHolder.value as AppStateHolder, app.previewSession.value as PreviewSession,
                app.permissionPreferences.value as PermissionPreferences, HostContext(arg as Activity))
            8 -> ScrollingPanel(app.appStateHolder.value as AppStateHolder, AudioRecordPlayerManager(app.application),
                app.createStemsController.value as CreateStemsController, app.pendingPopupRequest.value as PendingPopupRequest,
                app.networkMonitor.value as NetworkMonitor, app.handlerHolder.value as HandlerHolder)
            // arg is the row's track id. Kind 11 below takes a project id the same way.
            13 -> TrackSyncViewModel(TrackRef(arg as String), app.accountRepository.value as AccountRepository,
                (app.accountRepository.value as AccountRepository).eventBus, app.networkModule.value as NetworkModule,
                app.networkMonitor.value as NetworkMonitor, app.trackRepository.value as TrackRepository)
            11 -> ProjectRowViewModel(ProjectRowArgs(arg as String), (app.accountRepository.value as AccountRepository).eventBus,
                app.networkModule.value as NetworkModule, app.stemificationController.value as StemificationController,
                app.stemsCacheStorage.value as StemifiedTrackCacheStorage, StringProvider(app.application))
            // arg is the demo item itself, not an id, and its download state starts IDLE.
            12 -> TrackViewModel(arg as DemoTrackItem, StateFlowFactory.create(DownloadState.IDLE),
                app.demoTrackRepository.value as DemoTrackRepository)
            else -> PitchSliderState(app.analyticsTracker.value as AnalyticsTracker, app.emptyHandler.value as EmptyHandler, app.stemMixer.value as StemMixer,
                app.networkMonitor.value as NetworkMonitor)
        }
    }
}
