// Stand-in for the coroutine library's mutex internals: a caller waiting for an OwnedLock.
package unnamed;

public final class LockWaiter {
}
