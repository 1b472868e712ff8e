package unnamed

/* The account kit's events, one per step of each account call; AccountEventLogger receives them. */

data class SignInRequestedEvent(val requestId: String, val provider: AuthProvider) : AccountEvent
data class SignInSucceededEvent(val requestId: String, val provider: AuthProvider) : AccountEvent
data class SignInFailedEvent(val requestId: String, val provider: AuthProvider, val message: String) : AccountEvent
data class BrowserSignInStartedEvent(val requestId: String, val provider: AuthProvider) : AccountEvent
data class BrowserSignInSucceededEvent(val requestId: String, val provider: AuthProvider) : AccountEvent
data class BrowserSignInFailedEvent(val requestId: String, val provider: AuthProvider, val message: String) : AccountEvent
data class ConflictPromptedEvent(val requestId: String, val provider: AuthProvider) : AccountEvent
data class ConflictResolvedEvent(val requestId: String, val provider: AuthProvider, val decision: ConflictDecision) : AccountEvent
data class StateFetchRequestedEvent(val requestId: String, val user: String) : AccountEvent
data class StateFetchSucceededEvent(val requestId: String, val userId: String) : AccountEvent
data class StateFetchFailedEvent(val requestId: String, val user: String, val message: String) : AccountEvent
data class LoginRequestedEvent(val requestId: String, val authType: String) : AccountEvent
data class LoginSucceededEvent(val requestId: String, val userId: String, val authType: String) : AccountEvent
data class LoginFailedEvent(val requestId: String, val message: String, val authType: String) : AccountEvent
data class RegistrationRequestedEvent(val requestId: String) : AccountEvent
data class RegistrationSucceededEvent(val requestId: String, val userId: String) : AccountEvent
data class RegistrationFailedEvent(val requestId: String, val message: String) : AccountEvent
data class OneTimeCodeRequestedEvent(val requestId: String) : AccountEvent
data class OneTimeCodeSentEvent(val requestId: String) : AccountEvent
data class MagicLinkRequestedEvent(val requestId: String, val redirectUrl: String) : AccountEvent
data class MagicLinkSentEvent(val requestId: String) : AccountEvent

/** An account event that names the request it belongs to (NamedItem: a failed magic-link request). */
open class BaseItem(@JvmField val id: String) : AccountEvent

/** Logs each account event and hands it to the registered listeners. */
class AccountEventLogger {
    val listeners = mutableListOf<(AccountEvent) -> Unit>()

    fun dispatch(event: AccountEvent) {
        android.util.Log.d("AccountKit", event.toString())
        synchronized(listeners) { listeners.toList() }.forEach { it(event) }
    }
}
