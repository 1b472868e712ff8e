package unnamed

// Stand-in for the navigation library's destination class whose companion is touched before a
// route is hashed (it holds nothing else here).
class NavDestinationInfo private constructor() {
    companion object {
        @JvmField
        val initMarker = Any()
    }
}
