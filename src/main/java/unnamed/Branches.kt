package unnamed

/**
 * The failure of a `when` that met a value none of its branches lists.
 */
object Branches {
    @JvmStatic
    fun noMatch(): Nothing = throw NoWhenBranchMatchedException()
}
