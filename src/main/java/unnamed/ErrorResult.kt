/*
 * Holds an error outcome as a type and message pair. Equality and hashing use both fields, and the
 * string form is labelled Error.
 */
package unnamed

class ErrorResult(
    val type: ErrorType,
    val message: String,
) : OperationOutcome {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorResult) return false

        if (type != other.type) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // Folds in the message hash with multiplier 31, so equal results always hash alike.
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
        return "Error(type=$type, message=$message)"
    }
}
