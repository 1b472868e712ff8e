package unnamed

/** What the user did on a premium popup (Analytics.logAction). */
enum class PopupAction { GET_PREMIUM, CANCEL }

/** The premium popups (Analytics.logEvent / logAction). */
enum class PopupEvent { POPUP_TRACK_TOO_LONG, POPUP_RECORD_TOO_LONG, POPUP_WITHOUT_LIMITS }

/** Where a finished recording's preview stands: too long for an unpaid user, or done. */
enum class PreviewStage { TOO_LONG, DONE }

/** A preview session listener that hands each stage change to [next]. */
class PreviewListener(private val next: (PreviewStage?) -> Unit) : PreviewSession.Listener {
    override fun onChanged(stage: PreviewStage?) = next(stage)
}
