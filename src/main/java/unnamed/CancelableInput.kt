package unnamed

/**
 * What a purchase request comes back with when it does not complete: canceled, or an error.
 */
interface CancelableInput

/**
 * The request a billing flow was started with.
 */
interface Input
