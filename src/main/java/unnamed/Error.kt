/*
 * Carries one error message string as an immutable data-class value.
 */
package unnamed

data class Error(
    val errorMessage: String
)
