// Stand-in for a holder of one pending future; callers synchronize on the holder to read it.
package unnamed;

public class FutureHolder {
    public PendingResult future;
}
