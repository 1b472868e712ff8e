// Stand-in for the Firebase SDKs (analytics, installations, crashlytics, transport; renamed internals): only the members its callers use.
package unnamed;

import java.io.File;

public class CrashlyticsFiles {
    public File directory;
}
