package unnamed;

import java.util.List;

/** The entries decoded from one chunk. */
public final class DecodeResult {
    public final List<Object> entries;

    public DecodeResult(List<Object> entries) {
        this.entries = entries;
    }
}
