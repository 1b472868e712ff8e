// Stand-in for the image loading library (renamed internals): a stream or preferences payload handed to the holder that reads it.
package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;

public class PayloadHolder {
    public Object payload;
    public PayloadHolder(SourceStream source, BufferPool pool) {
        try {
            this.payload = new RecyclableStream(source.readAllBytes());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
    public PayloadHolder(Object payload) {
        this.payload = payload;
    }
}
