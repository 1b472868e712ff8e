package unnamed

// Stand-in for the social SDK's state object that its error paths touch (it only stands there).
class SdkState private constructor() {
    companion object {
        @JvmField
        val INSTANCE = SdkState()
    }
}
