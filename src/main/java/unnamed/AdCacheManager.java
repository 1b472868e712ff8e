/*
 * Keeps at most one connection to a remote cache service and sends cache queries to it as Binder
 * transactions. initialize stores the application context once and, depending on two flags, either
 * connects at once or registers an AppStateListener. connect creates the CacheServiceClient and
 * starts it, and disconnect stops it and clears both client and listener. Every method works under
 * the same lock. query reaches the service only after listener has been assigned; until then, and
 * on any RemoteException, it returns an empty CacheResponse.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;

import java.util.concurrent.ScheduledFuture;

public final class AdCacheManager {
    public Context context;
    /**
     * Non-null from connect until disconnect; connect will not build a second client while this is
     * set.
     */
    public CacheServiceClient client;
    /**
     * Proxy that query calls into; while it is null, query returns an empty response.
     */
    public CacheService listener;
    public ScheduledFuture timeoutTask = null;
    public final TaskRunnable retryRunnable;
    public final Object lock;

    public AdCacheManager() {
        this.retryRunnable = new TaskRunnable(15, this);
        this.lock = new Object();
    }

    public final CacheResponse query(CacheRequest request) {
        // The lock is held across the remote call, so disconnect cannot clear client or listener
        // partway through.
        synchronized (this.lock) {
            if (this.listener == null) {
                return new CacheResponse();
            }
            try {
                // The client picks the transaction: code 1 normally, code 2 when usesAlternateCall
                // is true. Both paths write the request into the parcel from zzcZ, read a
                // CacheResponse from the reply and recycle the reply.
                boolean bl = this.client.usesAlternateCall();
                ServiceBinderProxy proxy = this.listener;
                if (!bl) {
                    Parcel parcel = proxy.zzcZ();
                    ParcelHelper.writeTyped(parcel, request);
                    Parcel reply = proxy.zzda(1, parcel);
                    CacheResponse response = (CacheResponse)ParcelHelper.readTyped(reply, CacheResponse.CREATOR);
                    reply.recycle();
                    return response;
                }
                Parcel parcel = proxy.zzcZ();
                ParcelHelper.writeTyped(parcel, request);
                Parcel reply = proxy.zzda(2, parcel);
                CacheResponse response = (CacheResponse)ParcelHelper.readTyped(reply, CacheResponse.CREATOR);
                reply.recycle();
                return response;
            }
            catch (RemoteException remoteException) {
                // A failed remote call is logged and turned into an empty response, the same
                // result as having no connection.
                int zza = zze.zza;
                zzo.zzg("Unable to call into cache service.", remoteException);
                return new CacheResponse();
            }
        }
    }

    public final void initialize(Context context) {
        // A null context is ignored. Once a context is stored, later calls return early, so setup
        // runs only once.
        if (context == null) {
            return;
        }
        synchronized (this.lock) {
            if (this.context != null) {
                return;
            }
            // Only the application context is kept, so no reference to the caller's own context
            // outlives this call.
            this.context = context.getApplicationContext();
            AdFlag eagerFlag = AdFlags.EAGER_CONNECT;
            // EAGER_CONNECT takes precedence. With neither flag on, nothing connects until connect
            // is called directly.
            if ((Boolean)zzba.zzc().a(eagerFlag)) {
                this.connect();
            } else {
                AdFlag deferredFlag = AdFlags.DEFERRED_CONNECT;
                if ((Boolean)zzba.zzc().a(deferredFlag)) {
                    AppStateListener appStateListener = new AppStateListener(this);
                    zzt.zzg().b(appStateListener);
                }
            }
        }
    }

    public final void disconnect() {
        synchronized (this.lock) {
            GmsClientBase gmsClient = this.client;
            if (gmsClient == null) {
                return;
            }
            // Only a connected or connecting client is disconnected. The references are cleared in
            // both cases, so a later connect can build a fresh client.
            if (gmsClient.isConnected() || this.client.isConnecting()) {
                this.client.disconnect();
            }
            this.client = null;
            this.listener = null;
            Binder.flushPendingCommands();
        }
    }

    public final void connect() {
        synchronized (this.lock) {
            // Returns early without a context from initialize or with a client already present, so
            // repeated calls create at most one client.
            if (this.context == null || this.client != null) {
                return;
            }
            ConnectionCallbacks connectionCallbacks = new ConnectionCallbacks(9, this);
            ConnectionFailedHandler failedHandler = new ConnectionFailedHandler(3, this);
            CacheServiceClient newClient;
            synchronized (this) {
                newClient = new CacheServiceClient(0, connectionCallbacks, failedHandler, this.context, zzt.zzs().zza());
            }
            this.client = newClient;
            newClient.checkAvailabilityAndConnect();
        }
    }
}
