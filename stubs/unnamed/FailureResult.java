// Stand-in for the work scheduler's failed work result.
package unnamed;

public final class FailureResult {
}
