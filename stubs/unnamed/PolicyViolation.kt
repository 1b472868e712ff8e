package unnamed

// Stand-in for the fragment library's strict-mode violation.
open class PolicyViolation(message: String?) : RuntimeException(message)
