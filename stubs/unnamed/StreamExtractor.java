// Stand-in for the media player library (renamed internals): only the members its callers use.
package unnamed;

import java.io.EOFException;

public interface StreamExtractor {
    boolean sniff(BufferedInput input) throws EOFException, UnreadableStreamException;
    Object delegate();
    void init(OutputSink output);
}
