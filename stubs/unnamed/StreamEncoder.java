// Stand-in for the Firebase SDKs (analytics, installations, crashlytics, transport; renamed internals): only the members its callers use.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

public final class StreamEncoder {
    public final ByteArrayOutputStream stream;
    public final HashMap encoders;
    public final HashMap valueEncoders;
    public final FallbackEncoder fallback;
    public StreamEncoder(ByteArrayOutputStream stream, HashMap encoders, HashMap valueEncoders, FallbackEncoder fallback) {
        this.stream = stream;
        this.encoders = encoders;
        this.valueEncoders = valueEncoders;
        this.fallback = fallback;
    }
}
