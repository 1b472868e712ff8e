/*
 * A message result holding only an error message, printed as Error.
 */
package unnamed

data class MessageError(val message: String) : MessageResult {
    override fun toString() = "Error(message=$message)"
}
