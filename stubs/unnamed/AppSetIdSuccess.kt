package unnamed

// Stand-in for a successful app-set-id answer.
class AppSetIdSuccess(@JvmField val scope: String, @JvmField val id: String) : AppSetIdResult()
