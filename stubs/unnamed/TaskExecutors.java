// Stand-in for the Firebase SDKs (analytics, installations, crashlytics, transport; renamed internals): only the members its callers use.
package unnamed;

import java.util.concurrent.Executor;

public class TaskExecutors {
    public static final Executor DEFAULT = Runnable::run;
}
