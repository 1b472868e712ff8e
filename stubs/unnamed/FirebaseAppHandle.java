// Stand-in for the Firebase SDKs (analytics, installations, crashlytics, transport; renamed internals): only the members its callers use.
package unnamed;

import android.content.Context;

public abstract class FirebaseAppHandle {
    public Context applicationContext;
    public abstract String persistenceKey();
    public abstract void checkNotDeleted();
}
