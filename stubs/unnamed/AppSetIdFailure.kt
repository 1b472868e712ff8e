package unnamed

// Stand-in for a failed app-set-id answer; the reasons keep the order the logger maps.
class AppSetIdFailure(@JvmField val reason: Reason) : AppSetIdResult() {
    enum class Reason { TIMEOUT, INTERRUPTED, OTHER }
}
