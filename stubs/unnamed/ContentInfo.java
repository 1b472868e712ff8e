// Stand-in for the emoji support library (renamed internals): only the members its callers use.
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentInfo {
    void noop();
    Uri getUri2();
    Uri getUri();
    ClipDescription getDescription();
    Object getNothing();
}
