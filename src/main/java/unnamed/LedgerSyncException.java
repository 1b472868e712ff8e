/*
 * A checked exception that carries only a message, with no cause.
 */
package unnamed;

public final class LedgerSyncException extends Exception {
    public LedgerSyncException(String message) {
        super(message);
    }
}
