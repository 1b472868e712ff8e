/*
 * Drives the new-song screen's tip state: which tip kind is chosen, whether the tip shows, and
 * whether it can be dismissed. The tip shows whenever a popup request is pending or the kind is
 * INFO, and that rule is recomputed after every change to either input. Listeners are attached to
 * the popup holder and the tip registry at construction and stay attached until
 * unregisterListeners is called.
 */
package unnamed

class NewSongViewModel(
    val songRepository: SongRepository,
    val stemsController: CreateStemsController,
    val analytics: Analytics,
    val pendingPopup: PendingPopupRequest,
    val listenerRegistry: SongTipRegistry,
    val featureFlags: FeatureFlags,
) : BaseViewModel(), NewSongCallbacks {
    
    private val tipType = StateFlowFactory.create(TipType.LIBRARY)
    /**
     * Because tipType starts at LIBRARY, the initial value depends only on whether a popup request
     * is already pending.
     */
    private val showTip = StateFlowFactory.create(
        pendingPopup.request != null || tipType.value == TipType.INFO
    )
    private val dismissible = StateFlowFactory.create(listenerRegistry.dismissible)
    
    private val popupListener = object : SongPopupListener {
        override fun onPopupRequested() {
            showTip.value = pendingPopup.request != null || tipType.value == TipType.INFO
        }
    }
    
    private val registryListener = object : SongRegistryListener {
        override fun onDismissible(dismissible: Boolean) {
            this@NewSongViewModel.dismissible.value = dismissible
        }
    }
    
    init {
        // The contains checks keep a listener from being added twice to a shared list.
        if (!pendingPopup.requests.contains(popupListener)) {
            pendingPopup.requests.add(popupListener)
        }
        if (!listenerRegistry.listeners.contains(registryListener)) {
            listenerRegistry.listeners.add(registryListener)
        }
    }
    
    override fun getTipType(): ObservableState<TipType> = tipType
    override fun getShowTip(): ObservableState<Boolean> = showTip
    override fun getDismissible(): ObservableState<Boolean> = dismissible
    
    override fun onCtaClicked(
        onContinue: () -> Unit,
        onTipNeeded: () -> Unit,
    ) {
        analytics.tracker.logger.logEvent("new_song_cta_clicked", "")
        
        val stemsState = stemsController.state
        when {
            // Once stems are finished or being created, the tip is still shown if a GetStemsAction
            // is current or queued in the repository, or if any feature flag in the store is ON.
            // Only when neither holds does the caller continue.
            stemsState == CreateStemsFinished || stemsState is CreatingStemsProjectEvent -> {
                val hasGetStemsEvent = songRepository.run {
                    currentAction is GetStemsAction || actions.toList().filterIsInstance<GetStemsAction>().isNotEmpty()
                }
                
                val youtubeConnected = featureFlags.store.keys().any {
                    featureFlags.flag(it as String).state == FeatureFlagState.ON
                }
                
                if (hasGetStemsEvent || youtubeConnected) {
                    onTipNeeded()
                } else {
                    onContinue()
                }
            }
            // With no song yet, or one still pending, the CTA always leads to the tip.
            stemsState == SongEmpty || stemsState is SongPending -> {
                onTipNeeded()
            }
            else -> ErrorLog.noBranchMatched()
        }
    }
    
    override fun onShowInfo() {
        if (tipType.value == TipType.INFO) return
        tipType.value = TipType.INFO
        showTip.value = pendingPopup.request != null || tipType.value == TipType.INFO
    }
    
    override fun onShowLibrary() {
        if (tipType.value == TipType.LIBRARY) return
        tipType.value = TipType.LIBRARY
        showTip.value = pendingPopup.request != null || tipType.value == TipType.INFO
    }
    
    override fun onBackPressed(onBack: () -> Unit) {
        // Back is consumed in priority order: a pending popup is logged and cleared first, then an
        // INFO tip falls back to LIBRARY, and only otherwise does onBack run.
        if (pendingPopup.request != null) {
            analytics.logAction(PopupAction.CANCEL, PopupEvent.POPUP_WITHOUT_LIMITS)
            pendingPopup.setRequest(null)
        } else if (tipType.value == TipType.INFO) {
            tipType.value = TipType.LIBRARY
            showTip.value = pendingPopup.request != null || tipType.value == TipType.INFO
        } else {
            onBack()
        }
    }
    
    override fun unregisterListeners() {
        pendingPopup.requests.remove(popupListener)
        listenerRegistry.listeners.remove(registryListener)
    }
}
