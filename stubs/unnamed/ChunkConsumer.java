// Stand-in for a consumer that reads the next chunk from a byte source.
package unnamed;

import java.io.IOException;

public interface ChunkConsumer {
    void consume(ByteSource source, int length) throws IOException;
}
