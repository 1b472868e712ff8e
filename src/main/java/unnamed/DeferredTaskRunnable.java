/*
 * Runs one of four deferred jobs picked by kind, with payload and extra cast to the types that job
 * needs. Kind 0 forwards the ViewTransition and view array to ViewTransition.a. Kinds 1 and 2
 * together release a wake lock, with kind 1 starting a new thread that runs kind 2 on the same
 * holder and flag. Any other kind attaches an event subscription.
 */
package unnamed;

import android.os.PowerManager;
import android.view.View;

import androidx.constraintlayout.motion.widget.ViewTransition;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DeferredTaskRunnable implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object extra;

    public DeferredTaskRunnable(int kind, Object payload, Object extra) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind){
            case 0:{
                ViewTransition.a((ViewTransition) payload, (View[]) extra);
            }break;
            case 1:{
                WakeLockTask t = (WakeLockTask)payload;
                AtomicBoolean atomicBoolean = (AtomicBoolean)extra;
                WakeLockHolder holder = (WakeLockHolder) t.holder;
                // The shared flag is read here and again under the holder's lock in kind 2, so
                // clearing it before that thread runs cancels the release.
                if (atomicBoolean.get()) {
                    // release the wake lock off the calling thread
                    new Thread(new DeferredTaskRunnable(2, holder, atomicBoolean), "ExoPlayer:WakeLockManager").start();
                }
            }break;
            case 2:{
                WakeLockHolder t = (WakeLockHolder)payload;
                AtomicBoolean atomicBoolean = (AtomicBoolean)extra;
                synchronized (t){
                    if (atomicBoolean.get() && (PowerManager.WakeLock)t.wakeLock != null) {
                        ((PowerManager.WakeLock) t.wakeLock).release();
                    }
                }
            }break;
            default:{
                Subscription subscription = (Subscription)payload;
                EventSource source = (EventSource)extra;
                // A disposed subscription is left as it is and is not subscribed.
                if (!subscription.disposed) {
                    subscription.source = source;
                    source.subscribe(subscription);
                }
            }break;
        }
    }
}
