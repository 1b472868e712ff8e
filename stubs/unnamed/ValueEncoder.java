// Stand-in for the Firebase SDKs (analytics, installations, crashlytics, transport; renamed internals): only the members its callers use.
package unnamed;

import java.io.IOException;

public interface ValueEncoder {
    void encode(ReportPayload payload, StreamEncoder encoder) throws IOException;
}
