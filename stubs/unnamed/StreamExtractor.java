// Stand-in for the media player library (renamed internals): only the members its callers use.
package unnamed;

import java.io.IOException;

public interface StreamExtractor {
    boolean sniff(BufferedInput input) throws IOException;
    Object delegate();
    void init(OutputSink output);
}
