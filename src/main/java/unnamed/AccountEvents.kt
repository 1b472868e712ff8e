/*
 * Each concrete event is a data class with its request id and the step's details, and implements
 * exactly one marker interface naming its family and step. Every family interface extends
 * AccountEvent, so one dispatch path takes them all, while each OperationProperties subclass
 * narrows to a single family. AccountEventLogger sends each event to the operation logger first
 * and then to a snapshot of its listeners.
 */
package unnamed

/* The account kit's events, one per step of each account call; AccountEventLogger receives them. */

data class SignInRequestedEvent(val requestId: String, val provider: AuthProvider) : SignInFlowStarted
data class SignInSucceededEvent(val requestId: String, val provider: AuthProvider) : SignInFlowSucceeded
data class SignInFailedEvent(val requestId: String, val provider: AuthProvider, val message: String) : SignInFlowFailed
/**
 * The browser steps have their own Started, Succeeded and Failed markers within the sign-in flow
 * family, so they are told apart from the in-app steps by type, not by a field.
 */
data class BrowserSignInStartedEvent(val requestId: String, val provider: AuthProvider) : SignInFlowLegacyStarted
data class BrowserSignInSucceededEvent(val requestId: String, val provider: AuthProvider) : SignInFlowLegacySucceeded
data class BrowserSignInFailedEvent(val requestId: String, val provider: AuthProvider, val message: String) : SignInFlowLegacyFailed
/**
 * Conflict events sit in the same sign-in flow family; only the resolved one carries the decision.
 */
data class ConflictPromptedEvent(val requestId: String, val provider: AuthProvider) : SignInConflictRaised
data class ConflictResolvedEvent(val requestId: String, val provider: AuthProvider, val decision: ConflictDecision) : SignInConflictResolved
data class StateFetchRequestedEvent(val requestId: String, val user: String) : RefreshUserStateStarted
data class StateFetchSucceededEvent(val requestId: String, val userId: String) : RefreshUserStateSucceeded
data class StateFetchFailedEvent(val requestId: String, val user: String, val message: String) : RefreshUserStateFailed
/**
 * The three login events all implement SignInEvent directly, with no step sub-interface, so their
 * step shows only in the class itself; authType is carried on every step.
 */
data class LoginRequestedEvent(val requestId: String, val authType: String) : SignInEvent
data class LoginSucceededEvent(val requestId: String, val userId: String, val authType: String) : SignInEvent
data class LoginFailedEvent(val requestId: String, val message: String, val authType: String) : SignInEvent
data class RegistrationRequestedEvent(val requestId: String) : SignUpStarted
data class RegistrationSucceededEvent(val requestId: String, val userId: String) : SignUpSucceeded
data class RegistrationFailedEvent(val requestId: String, val message: String) : SignUpFailed
data class OneTimeCodeRequestedEvent(val requestId: String) : RequestOneTimeCodeMailStarted
data class OneTimeCodeSentEvent(val requestId: String) : RequestOneTimeCodeMailSucceeded
data class MagicLinkRequestedEvent(val requestId: String, val redirectUrl: String) : RequestMagicLinkMailStarted
data class MagicLinkSentEvent(val requestId: String) : RequestMagicLinkMailSucceeded

/** An account event that names the request it belongs to (NamedItem: a failed magic-link request). */
open class BaseItem(@JvmField val id: String) : RequestMagicLinkMailFailed

/*
 * The operation families that OperationEventLogger reports (started, succeeded, failed; the
 * sign-in flow also its conflict and browser steps). Nothing in this program migrates v1 tokens
 * or refreshes access tokens, so those two families have no events.
 */
interface MigrateV1TokenEvent : AccountEvent
interface MigrateV1TokenStarted : MigrateV1TokenEvent
interface MigrateV1TokenSucceeded : MigrateV1TokenEvent
interface MigrateV1TokenFailed : MigrateV1TokenEvent
interface RefreshAccessTokenEvent : AccountEvent
interface RefreshAccessTokenStarted : RefreshAccessTokenEvent
interface RefreshAccessTokenSucceeded : RefreshAccessTokenEvent
interface RefreshAccessTokenFailed : RefreshAccessTokenEvent
interface RefreshUserStateEvent : AccountEvent
interface RefreshUserStateStarted : RefreshUserStateEvent
interface RefreshUserStateSucceeded : RefreshUserStateEvent
interface RefreshUserStateFailed : RefreshUserStateEvent
interface SignInEvent : AccountEvent
interface SignUpEvent : AccountEvent
interface SignUpStarted : SignUpEvent
interface SignUpSucceeded : SignUpEvent
interface SignUpFailed : SignUpEvent
interface SignInFlowEvent : AccountEvent
interface SignInFlowStarted : SignInFlowEvent
interface SignInFlowSucceeded : SignInFlowEvent
interface SignInFlowFailed : SignInFlowEvent
interface SignInFlowLegacyStarted : SignInFlowEvent
interface SignInFlowLegacySucceeded : SignInFlowEvent
interface SignInFlowLegacyFailed : SignInFlowEvent
interface SignInConflictRaised : SignInFlowEvent
interface SignInConflictResolved : SignInFlowEvent
interface RequestMagicLinkMailEvent : AccountEvent
interface RequestMagicLinkMailStarted : RequestMagicLinkMailEvent
interface RequestMagicLinkMailSucceeded : RequestMagicLinkMailEvent
interface RequestMagicLinkMailFailed : RequestMagicLinkMailEvent
interface RequestOneTimeCodeMailEvent : AccountEvent
interface RequestOneTimeCodeMailStarted : RequestOneTimeCodeMailEvent
interface RequestOneTimeCodeMailSucceeded : RequestOneTimeCodeMailEvent
interface RequestOneTimeCodeMailFailed : RequestOneTimeCodeMailEvent

/** An operation event's parameters for the analytics: the event's fields; kind is its step. */
open class OperationProperties(val event: AccountEvent, val kind: Int) {
    /**
     * Printing properties prints the wrapped event's data-class form, e.g.
     * RegistrationRequestedEvent(requestId=r1); kind never appears in it.
     */
    override fun toString(): String = event.toString()
}

/**
 * Each subclass narrows the constructor to one family's events, so SignUpProperties takes a
 * RegistrationSucceededEvent but not a LoginSucceededEvent; kind is passed through unchecked.
 */
class MigrateV1TokenProperties(event: MigrateV1TokenEvent, kind: Int) : OperationProperties(event, kind)
class RefreshAccessTokenProperties(event: RefreshAccessTokenEvent, kind: Int) : OperationProperties(event, kind)
class RefreshUserStateProperties(event: RefreshUserStateEvent, kind: Int) : OperationProperties(event, kind)
class SignInProperties(event: SignInEvent, kind: Int) : OperationProperties(event, kind)
class SignUpProperties(event: SignUpEvent, kind: Int) : OperationProperties(event, kind)
class SignInFlowProperties(event: SignInFlowEvent, kind: Int) : OperationProperties(event, kind)
class RequestMagicLinkMailProperties(event: RequestMagicLinkMailEvent, kind: Int) : OperationProperties(event, kind)
class RequestOneTimeCodeMailProperties(event: RequestOneTimeCodeMailEvent, kind: Int) : OperationProperties(event, kind)

/** Hands each account event to the operation analytics and to the registered listeners. */
class AccountEventLogger(val operations: OperationEventLogger) {
    /**
     * dispatch locks this list while copying it, so code that adds or removes listeners needs to
     * hold the same lock.
     */
    val listeners = mutableListOf<(AccountEvent) -> Unit>()

    fun dispatch(event: AccountEvent) {
        // The operation logger gets the event before any listener, so it is logged even if a
        // listener throws; a throwing listener does stop the ones after it.
        operations.log(event)
        // The copy is taken under the lock and the listeners run outside it, so a listener can add
        // or remove listeners without a concurrent modification and without holding the lock.
        synchronized(listeners) { listeners.toList() }.forEach { it(event) }
    }
}
