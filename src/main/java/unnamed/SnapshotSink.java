package unnamed;

/** Receives ledger snapshots. */
public interface SnapshotSink {
    void accept(LedgerSnapshot snapshot);
}
