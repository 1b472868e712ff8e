/*
 * Wraps an in-app product identifier string in a data class.
 */
package unnamed

data class InAppProductId(val value: String)
