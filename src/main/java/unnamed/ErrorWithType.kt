/*
 * An operation outcome carrying an error kind and message, printed as Error.
 */
package unnamed

data class ErrorWithType(val type: ErrorKind,
                         val message: String) : OperationOutcome {
    override fun toString() = "Error(type=$type, message=$message)"
}
