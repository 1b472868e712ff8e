// Stand-in for the HTTP client library (renamed internals): A response body: read once, as text or as a stream.
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface ResponseContent extends java.io.Closeable {
    String readString() throws IOException;
    InputStream byteStream();

    /** ApiClient's name for readString. */
    default String readText() throws IOException {
        return readString();
    }

    @Override
    default void close() throws IOException {
    }
}
