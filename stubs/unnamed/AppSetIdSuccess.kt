package unnamed

// Stand-in for a successful app-set-id answer.
class AppSetIdSuccess(@JvmField val scope: Int, @JvmField val id: String) : AppSetIdResult()
