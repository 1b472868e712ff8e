// Stand-in for the credentials/sign-in libraries: only the members its callers use.
package unnamed;

import java.util.Set;

public interface RemoteServiceClient {
    Set getScopes();
    ConnectionFailedListener getConnectionFailedListener();
    void getRemoteService(Object accountAccessor, Set scopes);
}
