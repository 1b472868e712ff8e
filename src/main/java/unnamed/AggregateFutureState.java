/*
 * Picks, once at class load, the helper that M shares across all instances: it tries to construct
 * a FieldHelper and, if that throws anything, uses a CcaStateUpdater instead and logs the failure
 * at SEVERE through N.
 */
package unnamed;

import java.util.Set;
import java.util.logging.Level;

public abstract class AggregateFutureState extends BaseFuture {
    public volatile Set K;

    public volatile int L;

    public static final ProxyObserver M;
    public static final LoggerProvider N = new LoggerProvider(3, AggregateFutureState.class);

    static {
        ProxyObserver helper;
        Throwable thrownReflectionFailure = null;

        try {
            helper = new FieldHelper();
        } catch (Throwable reflectionFailure) {
            // fall back to the second helper when the first cannot be created
            thrownReflectionFailure = reflectionFailure;
            helper = new CcaStateUpdater();
        }
        M = helper;

        // M is assigned before this check, so the fallback helper is already in place when the
        // failure is logged, and nothing is logged when the first helper was built.
        if (thrownReflectionFailure != null) {
            N.getLoggerOrDefault().logp(Level.SEVERE, "com.google.common.util.concurrent.AggregateFutureState",
                    "<clinit>", "SafeAtomicHelper is broken!", thrownReflectionFailure);
        }
    }
}
