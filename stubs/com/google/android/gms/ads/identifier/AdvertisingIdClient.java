// Stand-in for Play services' advertising id client (a device service, not rebuilt): the service
// holds one advertising id; while it is unavailable (null), each request fails with IOException.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.os.Looper;

import java.io.IOException;
import java.util.UUID;

import unnamed.GooglePlayServicesException;

public final class AdvertisingIdClient {
    /** What the device's service answers, or null while it is unavailable. */
    public static volatile Info service = new Info(UUID.randomUUID().toString(), false);

    private AdvertisingIdClient() {
    }

    /** Blocks for the service's answer; never to be called on the main thread. */
    public static Info getAdvertisingIdInfo(Context context) throws IOException, GooglePlayServicesException {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Calling this from your main thread can lead to deadlock");
        }
        Info info = service;
        if (info == null) {
            throw new IOException("Advertising id service is not available");
        }
        return info;
    }

    public static final class Info {
        private final String id;
        private final boolean limitAdTracking;

        public Info(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTracking;
        }
    }
}
