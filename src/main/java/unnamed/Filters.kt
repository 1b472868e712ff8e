package unnamed

/**
 * Audience filters attached to dynamic-screen actions. FilterMatcher decides whether a filter
 * matches; FilterSelector ranks matching actions by the specificity and wildcards of their filters.
 */
interface Filter

/** Matches when every child matches; with no children it always matches. */
class AndFilter(@JvmField val children: List<Filter>) : Filter {
    override fun toString() = "AndFilter(children=$children)"
}

/** Matches when one child matches; with no children it never matches. */
class OrFilter(@JvmField val children: List<Filter>) : Filter {
    override fun toString() = "OrFilter(children=$children)"
}

/** Compares the state named by key with the expected value; ANY matches whatever the state. */
class PredicateFilter(@JvmField val key: String, @JvmField val value: PredicateValue) : Filter {
    override fun toString() = "PredicateFilter(key=$key, value=$value)"
}

/** Always matches. */
class LiteralFilter : Filter {
    override fun toString() = "LiteralFilter"
}

enum class PredicateValue { TRUE, FALSE, ANY }

/** No filter: an AndFilter without children, which always matches. */
fun ActionMetadata(): Filter = AndFilter(emptyList())
