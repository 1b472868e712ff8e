package unnamed

import android.content.Intent

/** What the main screen asks of its presenter. */
interface OnboardingView {
    fun getStemificationState(): ObservableState<Boolean>
    fun onPrivacyClicked()
    fun onTermsClicked()
    fun onRestoreClicked()
    fun onContinueClicked()
    fun onCreate(intent: Intent)
    fun onNewIntent(intent: Intent)
    fun onDestroy()
}
