// Stand-in for the media player library (renamed internals): only the members its callers use.
package unnamed;

import java.io.InputStream;

public abstract class SourceStream extends InputStream {
}
