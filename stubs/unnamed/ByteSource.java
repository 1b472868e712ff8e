// Stand-in for a closeable source of bytes.
package unnamed;

import java.io.IOException;

public interface ByteSource {
    void read(byte[] target, int offset, int length) throws IOException;

    void close() throws IOException;
}
