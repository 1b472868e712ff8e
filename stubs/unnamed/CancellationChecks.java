// Stand-in for the credential library's cancellation check.
package unnamed;

import android.os.CancellationSignal;

public final class CancellationChecks {
    private CancellationChecks() {
    }

    public static boolean isCancelled(CancellationSignal signal) {
        return signal != null && signal.isCanceled();
    }
}
