// Stand-in for the HTTP client library's response (renamed internals): status code and body.
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public final class ServerResponse implements Closeable {
    public final int code;
    public final ResponseContent body;

    public ServerResponse(int code, final String text) {
        this.code = code;
        this.body = new ResponseContent() {
            @Override
            public String readString() {
                return text;
            }

            @Override
            public InputStream byteStream() {
                return new java.io.ByteArrayInputStream(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
        };
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    /**
     * Empty in this stub, which releases nothing; the body only wraps an in-memory string.
     */
    @Override
    public void close() throws IOException {
    }
}
