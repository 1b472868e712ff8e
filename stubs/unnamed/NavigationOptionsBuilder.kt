package unnamed

// Stand-in for the navigation library's options builder, with the pending pop-up state that
// navOptions() resolves.
class NavigationOptionsBuilder {
    @JvmField
    var launchSingleTop = false
    @JvmField
    var popUpToRoute: String? = null
    @JvmField
    var popUpToId = -1
    @JvmField
    var inclusive = false
    @JvmField
    val state = State()

    class State {
        @JvmField
        var popUpToRoute: Any? = null
        @JvmField
        var popUpToId = -1
        @JvmField
        var inclusive = false
        @JvmField
        var enterAnim = -1
        @JvmField
        var exitAnim = -1
    }
}
