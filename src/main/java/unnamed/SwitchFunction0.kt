/*
 * Packs many navigation actions into one zero-argument function. caseId picks the action, and
 * every action works on the owning RecordingController. Most cases either pop the back stack
 * unconditionally, pop only when the current route matches a name, or navigate to a fixed route
 * with a NavOptionsLambda. Case 21 instead toggles the back callback, case 22 returns a new
 * NavControllerState, and every other case returns Unit.
 */
package unnamed

class SwitchFunction0(val owner: RecordingController, val caseId: Int) : () -> Any {
    override fun invoke(): Any {
        when (caseId) {
            // The pop happens only when the route is exactly audioRecord. A null destination, info
            // or route fails the comparison and does nothing. Cases 1–4, 6 and 7 repeat this
            // check.
            0 -> { val destination = owner.navController.currentDestination(); if ((destination?.info?.route as String?) == "audioRecord") owner.popBackStack() }
            1 -> { val destination = owner.navController.currentDestination(); if ((destination?.info?.route as String?) == "audioRecord") owner.popBackStack() }
            2 -> { val destination = owner.navController.currentDestination(); if ((destination?.info?.route as String?) == "audioRecord") owner.popBackStack() }
            3 -> { val destination = owner.navController.currentDestination(); if ((destination?.info?.route as String?) == "audioRecord") owner.popBackStack() }
            4 -> { val destination = owner.navController.currentDestination(); if ((destination?.info?.route as String?) == "audioRecord") owner.popBackStack() }
            5 -> NavigationActions.goBack(owner)
            6 -> { val destination = owner.navController.currentDestination(); if ((destination?.info?.route as String?) == "audioRecord") owner.popBackStack() }
            7 -> { val destination = owner.navController.currentDestination(); if ((destination?.info?.route as String?) == "audioRecord") owner.popBackStack() }
            8 -> owner.popBackStack()
            // Cases 9 and 11 put the literal text trackIdToLoad=null into the route string.
            9 -> owner.navigate("instrumentPreset?trackIdToLoad=null", NavOptionsLambda(19))
            10 -> owner.popBackStack()
            11 -> owner.navigate("instrumentPreset?trackIdToLoad=null", NavOptionsLambda(19))
            12 -> owner.navigate("librarySearch", NavOptionsLambda(20))
            13 -> owner.popBackStack()
            14 -> owner.navigate("sourceSelection", NavOptionsLambda(22))
            15 -> owner.navigate("myAccount", NavOptionsLambda(21))
            16 -> owner.navigate("core", NavOptionsLambda(17))
            // Unlike the audioRecord checks, the route goes through I() before it is compared with
            // instrumentPreset. Case 18 does the same.
            17 -> { val destination = owner.navController.currentDestination(); if ((destination?.info?.route as String?)?.I() == "instrumentPreset") owner.popBackStack() }
            18 -> { val destination = owner.navController.currentDestination(); if ((destination?.info?.route as String?)?.I() == "instrumentPreset") owner.popBackStack() }
            19 -> { val destination = owner.navController.currentDestination(); if ((destination?.info?.route as String?) == "librarySearch") owner.popBackStack() }
            20 -> owner.navigate("sourceSelection", NavOptionsLambda(22))
            // The back callback is enabled only when backHandlingEnabled is set and more than one
            // back-queue entry has a destination that is not a FloatingEntry. For example, two
            // regular entries plus one FloatingEntry count as 2 and enable it, while a single
            // regular entry disables it.
            21 -> { 
                val callback = owner.backCallback
                val enabled = owner.backHandlingEnabled
                var shouldEnable = false
                if (enabled) {
                    val backQueue = owner.navController.backQueue
                    // An empty collection takes the shortcut to 0 without iterating.
                    val entryCount = if (backQueue is Collection<*> && backQueue.isEmpty()) 0 else {
                        var count = 0
                        for (item in backQueue) {
                            if (item.destination !is FloatingEntry) {
                                count++
                                if (count < 0) throw ArithmeticException("Count overflow has happened.")
                            }
                        }
                        count
                    }
                    shouldEnable = entryCount > 1
                }
                callback.setEnabled(shouldEnable)
             }
            // This is the only case that returns something other than Unit.
            22 -> return NavControllerState()
            23 -> owner.navigate("audioRecord", NavOptionsLambda(16))
            24 -> NavigationActions.goBack(owner)
            25 -> owner.navigate("urlImport", NavOptionsLambda(23))
            26 -> owner.popBackStack()
            27 -> NavigationActions.goBack(owner)
            else -> { val destination = owner.navController.currentDestination(); if ((destination?.info?.route as String?) == "urlImport") owner.popBackStack() }
        }
        // Any caseId not listed above, including negative values and values above 27, takes the
        // urlImport check and ends here.
        return Unit
    }
}
