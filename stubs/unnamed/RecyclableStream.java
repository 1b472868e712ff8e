// Stand-in for the image loading library (renamed internals): only the members its callers use.
package unnamed;

import java.io.ByteArrayInputStream;

public class RecyclableStream extends ByteArrayInputStream {
    public int markLimit;
    public RecyclableStream(byte[] data) {
        super(data);
        this.buffer = data;
    }
    public final byte[] buffer;
}
