package unnamed

// Stand-in for the navigation library's options: single top, restore state, the pop-up target
// (id, or route once set) and whether it is inclusive, and the enter/exit animations.
class NavigationOptions(
    @JvmField val singleTop: Boolean,
    @JvmField val restoreState: Boolean,
    @JvmField val popUpToId: Int,
    @JvmField val saveState: Boolean,
    @JvmField val popUpToInclusive: Boolean,
    @JvmField val enterAnim: Int,
    @JvmField val exitAnim: Int,
) {
    @JvmField
    var popUpToRoute: String? = null
}
