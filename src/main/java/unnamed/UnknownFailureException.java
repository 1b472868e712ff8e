/*
 * Declares a checked exception type that has only the implicit no-argument constructor.
 */
package unnamed;

public final class UnknownFailureException extends Exception {}
