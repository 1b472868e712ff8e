package unnamed

// Stand-in for the ad SDK's initialization failure callback.
fun interface FailureCallback {
    fun failed()
}
