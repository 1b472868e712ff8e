// Stand-in for the media library's cleartext-not-permitted exception (renamed internal).
package unnamed;

import java.io.IOException;

public final class CleartextNotPermittedException extends NetworkIoException {
    public CleartextNotPermittedException(int errorCode, IOException cause, String message) {
        super(errorCode, cause, message);
    }
}
