package unnamed

import java.util.UUID

/*
 * The account kit's user state, its sign-in methods and the results of its account calls, as
 * AccountAuthManager and TaggedHolder (the stored user state) use them.
 */

/** The state handed to the account listeners: the status, how the user signs in and who it is. */
data class UserSnapshot(val kind: String, val authProvider: AuthMethod?, val identity: UserIdentity)

sealed interface AuthMethod

data class ProviderAuthMethod(val provider: AuthProvider) : AuthMethod

data class EmailAuthMethod(val email: EmailInfo, val manager: AccountAuthManager) : AuthMethod

object NoAuthMethod : AuthMethod

object StringFactory {
    @JvmStatic
    fun randomId(): String = UUID.randomUUID().toString()
}

/** The choice a user makes when the signed-in account and the new sign-in are different users. */
enum class ConflictDecision { CONTINUE, ABORT }

enum class SignInFailureReason { ContinuedWithCurrentUser, InvalidToken, CantValidatePartnerToken, InvalidApp, SubmitConnectionCodeFailed, Unknown }

data class SignInFailure(val reason: SignInFailureReason, val message: String) : SignInResult

sealed interface LoginResult
object LoginSuccess : LoginResult
enum class LoginError { EmailNotVerified, InvalidCredentials, Unknown }
data class LoginFailure(val error: LoginError, val message: String) : LoginResult

sealed interface RegistrationResult
object RegistrationSuccess : RegistrationResult
enum class RegistrationError {
    EmailNotValid, PasswordNoSpecial, PasswordTooShort, PasswordNoLetter, PasswordTooLong, EmailAlreadyExist,
    UserAlreadyRegistered, Unknown,
}
data class RegistrationFailure(val error: RegistrationError, val message: String) : RegistrationResult

sealed interface DeletionResult
object DeletionSuccess : DeletionResult
enum class DeletionError { AccessForbidden, UserDeleted, RevokedConnection, Unknown }
data class DeletionFailure(val error: DeletionError, val message: String) : DeletionResult

sealed interface StateFetchResult
object StateFetchSuccess : StateFetchResult
enum class StateFetchError { AccessForbidden, UserDeleted, RevokedConnection, Unknown }
data class StateFetchFailure(val error: StateFetchError, val message: String) : StateFetchResult

sealed interface ConnectionCodeResult
object ConnectionCodeSuccess : ConnectionCodeResult
enum class ConnectionCodeError { CodeNotFound, Unknown }
data class ConnectionCodeFailure(val error: ConnectionCodeError, val message: String) : ConnectionCodeResult

sealed interface OneTimeCodeRequestResult
object OneTimeCodeRequestSuccess : OneTimeCodeRequestResult
enum class OneTimeCodeRequestError { BadEmail, Unknown }
data class OneTimeCodeRequestFailure(val error: OneTimeCodeRequestError, val message: String) : OneTimeCodeRequestResult

sealed interface OneTimeCodeSubmitResult
object OneTimeCodeSubmitSuccess : OneTimeCodeSubmitResult
enum class OneTimeCodeSubmitError { InvalidCode, MissingEmail, CodeNotFound, Unknown }
data class OneTimeCodeSubmitFailure(val error: OneTimeCodeSubmitError, val message: String) : OneTimeCodeSubmitResult

/** A failed magic-link request is a DownloadError (a Failure) carrying a MagicLinkError. */
interface MagicLinkResult
object MagicLinkSent : MagicLinkResult
interface ErrorType
interface Failure : MagicLinkResult
enum class MagicLinkError : ErrorType { BadEmail, Unknown }

/** The provider-token response: either tokens, or a conflict with the code that resolves it. */
data class ProviderTokenResponse(
    val accessToken: String,
    val conflict: Boolean,
    val connectionCode: String,
    val expiry: Long,
    val expiresIn: Long,
    val refreshToken: String,
    val tokenType: String,
    val userId: String,
)

/** The body of GET /state. */
data class StateResponse(
    val userId: String,
    val name: String,
    val revision: Int,
    val email: Email?,
    val providers: List<Provider>,
) {
    data class Email(val address: String, val verified: Boolean)

    data class Provider(val createdAt: Long, val lastUsedAt: Long, val providerUserId: String, val name: String)
}

typealias AuthToken = AccountToken

fun TokenResponse.toAuthToken(): AccountToken =
    AccountToken(accessToken, refreshToken, expiresIn, expiry, userId, tokenType, false)

/** What the account kit offers its callers; AccountAuthManager talks to the account server. */
interface AuthManager {
    fun addListener(listener: UserStateListener)
    fun removeListener(listener: UserStateListener)
    fun value(): UserSnapshot
    fun logEvent(event: AccountEvent)
    fun signInWithProvider(provider: AuthProvider, idToken: String, onConflict: ((Boolean) -> Unit) -> Unit): SignInResult
    fun signInWithApple(onConflict: ((Boolean) -> Unit) -> Unit): SignInResult
    fun loginWithEmail(email: String, password: String): LoginResult
    fun registerWithEmail(email: String, password: String): RegistrationResult
    fun logout()
    fun deleteAccount(): DeletionResult
    fun submitConnectionCode(connectionCode: String): ConnectionCodeResult
    fun requestOneTimeCode(account: String): OneTimeCodeRequestResult
    fun submitOneTimeCode(account: String, code: String): OneTimeCodeSubmitResult
    fun requestMagicLink(account: String, redirectUrl: String): MagicLinkResult
}

/** Tells the account listeners each time the stored user state changes. */
class UserStateObserver(val manager: AccountAuthManager) : UserStateListener {
    override fun onUserStateChanged(userState: UserState) {
        val snapshot = manager.buildState(userState)
        synchronized(manager.lock) { manager.cachedState = snapshot }
        val listeners = synchronized(manager.listeners) { manager.listeners.toList() }
        listeners.forEach { it.onUserStateChanged(userState) }
    }
}

object AuthLog {
    @JvmStatic
    fun warn(message: String) {
        android.util.Log.w("AccountKit", message)
    }
}
