// Stand-in for a renamed library type that TaggedHolder names (roles of kinds the program does not build).
package unnamed;

import android.content.Context;

public interface AdapterInitializer {
    void initialize(boolean z, Context context, InitListener listener) throws InitializationException;
}
