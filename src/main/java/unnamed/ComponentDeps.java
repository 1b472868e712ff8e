package unnamed;

/** What an SDK component reads: the latest ledger snapshot (null when none is known). */
public interface ComponentDeps {
    LedgerSnapshot snapshot();
}
