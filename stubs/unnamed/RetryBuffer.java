// Stand-in for the social login/events SDK (renamed internals; no server here): Items whose upload failed with a retryable code, kept to be sent again. Which codes are retried or skipped is configured by filling the two sets.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class RetryBuffer {
    public static final java.util.Set skippedCodes = new java.util.HashSet();
    public static final java.util.Set retryCodes = new java.util.HashSet();
    public static int retryCount;
    public static final ArrayList items = new ArrayList();
    public static List pendingItems() {
        return items;
    }
}
