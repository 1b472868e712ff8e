// Stand-in for the transport runtime's backend-discovery service (an AAR): a service whose
// manifest metadata names backends; it binds to nothing.
package com.google.android.datatransport.runtime.backends

import android.app.Service
import android.content.Intent
import android.os.IBinder

class TransportBackendDiscovery : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
