/*
 * Abstract base with a state object; subclasses implement syncEmpty and validate, which may throw
 * LedgerSyncException.
 */
package unnamed;

import java.util.ArrayList;

public abstract class RefreshListener {
    public Object state;
    public abstract void syncEmpty();
    public abstract void validate(ArrayList items) throws LedgerSyncException;
}
