package unnamed

/** A destination of the main screen's navigation host; its info names the route. */
open class NavDestination(@JvmField val info: NavInfo)

class NavInfo(@JvmField val route: Any?)

/** A destination shown over the one below it (a dialog); it does not count as a screen for back handling. */
class FloatingEntry(info: NavInfo) : NavDestination(info)

/** One screen on the back stack; it keeps the view models of its screen until it leaves the stack. */
class NavEntry(@JvmField val destination: NavDestination) : ViewModelKey {
    private val store = ViewModelStore()

    override fun getViewModelStore(): ViewModelStore = store
}

/** The host's back stack; SwitchFunction0's kind 22 makes one for each host. */
class NavControllerState {
    @JvmField val backQueue = ArrayList<NavEntry>()

    /** The top route as a state: the host's composition reads it, so a change takes it through another pass. */
    @JvmField val top: ObservableState<String?> = StateFlowFactory.mutableStateOf(null)

    fun currentDestination(): NavDestination? = backQueue.lastOrNull()?.destination
}

/** The route without its arguments: "instrumentPreset?trackIdToLoad=null" gives "instrumentPreset". */
fun String.I(): String = substringBefore('?')

object NavigationActions {
    /** Back: the screen below comes back; on the start screen the host closes. */
    @JvmStatic
    fun goBack(owner: RecordingController) {
        if (!owner.popBackStack()) owner.activity.finish()
    }
}

/** The options of SwitchFunction0's navigations, by kind: one copy of a screen on top; going to core makes it anew on an empty stack. */
class NavOptionsLambda(@JvmField val kind: Int) : (NavigationOptionsBuilder) -> Unit {
    override fun invoke(builder: NavigationOptionsBuilder) {
        builder.launchSingleTop = true
        if (kind == 17) {
            builder.popUpToRoute = "core"
            builder.inclusive = true
        }
    }
}
