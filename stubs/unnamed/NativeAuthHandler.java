// Stand-in for the social login/events SDK (renamed internals; no server here): only the members its callers use.
package unnamed;

import android.os.Bundle;

public interface NativeAuthHandler extends AuthHandler {
    void onUserIdReady(AuthRequest a0, Bundle a1);
}
