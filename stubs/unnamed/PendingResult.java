// Stand-in for a pending asynchronous result (a listenable future).
package unnamed;

import java.util.concurrent.Future;

public interface PendingResult extends Future {
}
