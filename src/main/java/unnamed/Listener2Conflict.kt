package unnamed

// The account kit's conflict-resolver reference: which Listener2 method resolves a sign-in conflict
// (by name and signature) and which of the six sign-in/sign-up branches asked.
class Listener2Conflict(
    @JvmField val arity: Int,
    @JvmField val receiver: Any?,
    @JvmField val owner: Class<*>,
    @JvmField val name: String,
    @JvmField val signature: String,
    @JvmField val flags: Int,
    @JvmField val branch: Int,
)
