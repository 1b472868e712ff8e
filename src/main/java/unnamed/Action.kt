package unnamed

/** An action declared by a dynamic-screen page (built by the action views or the web bridge). */
interface Action

/** The executor's name for an action. */
typealias ScreenAction = Action

/**
 * An action bound to the view `viewId`: after it runs, the candidates whose filter matches run
 * too (see FilterSelector).
 */
open class ViewAction(
    @JvmField val viewId: Int,
    nextActionCandidates: List<Action>,
    @JvmField val filter: Filter,
) : Action {
    @JvmField val nextActionCandidatesInternal: List<Action> = nextActionCandidates

    /** The next-action candidates, before filtering. */
    val childActions: List<Action> get() = nextActionCandidatesInternal
}
