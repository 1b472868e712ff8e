/*
 * Wraps a single Input in a data class that counts as a CancelableInput.
 */
package unnamed

data class Canceled(val input: Input) : CancelableInput
