// Stand-in for a renamed library type that TaggedHolder names (roles of kinds the program does not build).
package unnamed;

import android.os.Bundle;

public interface BundleSink {
    void sendBundle(Bundle bundle, BundleCallback callback);
}
