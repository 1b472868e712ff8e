// Stand-in for the browser's custom tabs service binding (no such service on this machine).
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;

public interface TabsServiceProxy {
    boolean warmUpUrl(Object callback, Uri uri, Bundle extras) throws RemoteException;
}
