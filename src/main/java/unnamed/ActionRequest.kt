package unnamed

import java.util.UUID

/** The page an action is bound on: its page container id (first) and page url (second). */
class ActionParams(@JvmField val first: String, @JvmField val second: String)

/**
 * One run of actions: the page it comes from and the scope (session and role: a user's click or a
 * background re-application) that its events are recorded under.
 */
class ActionRequest(@JvmField val first: String, @JvmField val second: String, @JvmField val scopeResolver: UserScope) {
    /** The run's operation chain (and its operation) as the app's event listener names it. */
    @JvmField val chainId: String = UserSession.newId()
}

/** The session and role an action runs under. */
class UserScope(@JvmField val userSession: UserSession, @JvmField val role: UserRole) {
    /** The details of an operation of the [request]'s run that [origin] started: its chain (under this scope's role) and page. */
    fun scopeFor(request: ActionRequest, origin: UserRole): EventDetails =
        EventDetails(request.chainId, 0, role, request.first, request.second, request.chainId, origin)
}

/** The dynamic-screen session: one id per process run; newId makes ids for loads and events. */
class UserSession {
    @JvmField val sessionId: String = newId()

    companion object {
        @JvmStatic
        fun newId(): String = UUID.randomUUID().toString()
    }
}

/** Actions run together after delayMillis, without a target view (shown when bound). */
class ModalAction(@JvmField val delayMillis: Long, @JvmField val actions: List<Action>) : Action
