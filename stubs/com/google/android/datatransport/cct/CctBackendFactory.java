// Stand-in for the Firebase transport backend factory interface (datatransport): a backend
// factory named in the manifest builds one backend per name.
package com.google.android.datatransport.cct;

import unnamed.BackendContext;
import unnamed.BackendInstance;

public interface CctBackendFactory {
    BackendInstance create(BackendContext context);
}
