// Stand-in for the image loading library (renamed internals): only the members its callers use.
package unnamed;

import java.io.File;

public interface DataEncoder {
    boolean encode(Object t, File file, EncodeOptions options);
}
