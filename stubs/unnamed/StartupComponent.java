// Stand-in for the Firebase SDKs (analytics, installations, crashlytics, transport; renamed internals): only the members its callers use.
package unnamed;

import android.content.Context;
import java.util.List;

public interface StartupComponent {
    List dependencies();
    Object create(Context context);
}
