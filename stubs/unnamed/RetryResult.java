// Stand-in for the work scheduler's retry work result.
package unnamed;

public final class RetryResult {
}
