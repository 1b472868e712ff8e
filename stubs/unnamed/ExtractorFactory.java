// Stand-in for the media player library (renamed internals): only the members its callers use.
package unnamed;

import android.net.Uri;
import java.util.Map;

public interface ExtractorFactory {
    StreamExtractor[] create(Uri a0, Map a1);
}
