// Stand-in for the Firebase SDKs (analytics, installations, crashlytics, transport; renamed internals): only the members its callers use.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface Stopwatch {
    ListenableFuture call();
    ActionResult execute(ActionJobParams params);
}
