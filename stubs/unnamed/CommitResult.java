// Stand-in for the result of committing an input session: whether a session was open.
package unnamed;

public final class CommitResult {
    public final boolean committed;

    public CommitResult(boolean committed) {
        this.committed = committed;
    }
}
