// Stand-in for the media player library (renamed internals): only the members its callers use.
package unnamed;

import java.io.IOException;
import java.util.List;

public final class UnreadableStreamException extends IOException {
    public final List tried;
    public UnreadableStreamException(String message, List tried) {
        super(message);
        this.tried = tried;
    }
}
