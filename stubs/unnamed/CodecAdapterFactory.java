// Stand-in for the media player library (renamed internals): only the members its callers use.
package unnamed;

import java.io.IOException;

public interface CodecAdapterFactory {
    CodecAdapter createAdapter(CodecConfiguration configuration) throws IOException ;
}
