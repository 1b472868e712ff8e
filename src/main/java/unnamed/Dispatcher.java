/*
 * Performs one action chosen by kind when run is called. Kind 0 hands the deps' ledger snapshot to
 * a sink, but only while the holder's AtomicBoolean is set. Kind 2 posts a HostTask to the host's
 * handler, and every other kind does nothing. onStart and onStop have empty bodies.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.atomic.AtomicBoolean;

public final class Dispatcher {
    public final int kind;
    public final Object source;
    
    public Dispatcher(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }
    
    
    public final void onStart() {
    }
    
    public final void onStop() {
    }
    
    public void run() {
        switch (this.kind) {
            case 0: {
                final ServiceHolder holderRef = (ServiceHolder)source;
                if (((AtomicBoolean)holderRef.source).get()) {
                    final SnapshotSink delegate = (SnapshotSink)holderRef.target;
                    final LedgerSnapshot snapshot = ((ComponentDeps)holderRef.lock).snapshot();
                    EmptyCollections empties;
                    // A null snapshot is replaced by one built from empty collections, so the sink
                    // always receives a non-null object.
                    delegate.accept(snapshot == null
                            ? new LedgerSnapshot(empties = EmptyCollections.EMPTY, empties, empties, empties, empties)
                            : snapshot);
                }
                return;
            }
            case 2: {
                final HandlerHost host = (HandlerHost)source;
                ((Handler)host.handler).post(new HostTask(19, host));
                return;
            }
            default: {
                return;
            }
        }
    }
}
