/*
 * Serves two roles, chosen by constructor. Built from a kind and a class, it lazily creates one
 * java.util.logging.Logger named after the class and caches it in the volatile cachedLogger using
 * double-checked locking on lock. Built from an InitializationProvider, lock holds that provider,
 * name holds a CopyOnWriteArrayList of change listeners, and cachedLogger is read as a delegate
 * ListenerRegistry. In that form, request, getAll and removeListener first call checkInitialized
 * and then forward to the delegate. Each method only works on an instance built for its role;
 * otherwise its casts throw ClassCastException.
 */
package unnamed;

import android.app.Activity;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Logger;

public final class LoggerProvider
implements ListenerRegistry {
    /**
     * 2 and 3 give a SyncLock, other values give a plain Object lock, and 0 also marks the
     * provider-backed form.
     */
    public final int kind;
    /**
     * Monitor for logger creation, or the InitializationProvider in the provider-backed form.
     */
    public final Object lock;
    /**
     * Class name for the logger, or the listener list in the provider-backed form.
     */
    public final Serializable name;
    /**
     * Volatile so the unlocked first read sees a fully published value. In the provider-backed
     * form it holds the delegate registry.
     */
    public volatile Object cachedLogger;

    public LoggerProvider(int n, Class clazz) {
        this.kind = n;
        switch (n) {
            case 2: {
                this.lock = new SyncLock();
                this.name = clazz.getName();
                return;
            }
            case 3: {
                this.lock = new SyncLock();
                this.name = clazz.getName();
                return;
            }
            default: {
                this.lock = new Object();
                this.name = clazz.getName();
                return;
            }
        }
    }

    public LoggerProvider(InitializationProvider provider) {
        this.kind = 0;
        this.lock = provider;
        // cachedLogger starts null here, so the forwarding methods only log a warning until a
        // delegate is assigned to that field.
        this.name = new CopyOnWriteArrayList();
    }

    public void checkInitialized() {
        // Fails through ErrorLog.failWith in the uninitialized or pending state, returns quietly
        // for InitializedState, and reports any other state as an unexpected branch.
        BillingInitState state = ((InitializationProvider)this.lock).getState();
        // getClass() throws NullPointerException if getState returned null.
        state.getClass();
        if (!state.equals(UninitializedState.INSTANCE) && !state.equals(PendingInitState.INSTANCE)) {
            if (state instanceof InitializedState) {
                return;
            }
            ErrorLog.unexpectedBranch();
            return;
        }
        ErrorLog.failWith(state, "InitializationApi is not initialized. Found ");
    }

    public Logger getLogger() {
        // The fast path returns the cached logger without locking. The second read inside the lock
        // means that when two threads both miss, only the first one stores a logger.
        Logger logger2 = (Logger)this.cachedLogger;
        if (logger2 != null) {
            return logger2;
        }
        Logger logger;
        synchronized (this.lock) {
            logger = (Logger)this.cachedLogger;
            if (logger == null) {
                Logger created = Logger.getLogger((String)this.name);
                this.cachedLogger = created;
                return created;
            }
        }
        return logger;
    }

    public Logger getLoggerOrDefault() {
        // Both branches take the same steps; kind does not change the result.
        switch (this.kind) {
            case 2: {
                Logger logger = (Logger)this.cachedLogger;
                if (logger == null) {
                    synchronized ((SyncLock)this.lock) {
                        logger = (Logger)this.cachedLogger;
                        if (logger == null) {
                            logger = Logger.getLogger((String)this.name);
                            this.cachedLogger = logger;
                        }
                    }
                }
                return logger;
            }
            default: {
                Logger logger = (Logger)this.cachedLogger;
                if (logger == null) {
                    synchronized ((SyncLock)this.lock) {
                        logger = (Logger)this.cachedLogger;
                        if (logger == null) {
                            logger = Logger.getLogger((String)this.name);
                            this.cachedLogger = logger;
                        }
                    }
                }
                return logger;
            }
        }
    }

    @Override
    public void addListener(ChangeListener changeListener) {
        // Locking the list makes the contains-then-add pair atomic, so a listener is never added
        // twice. CopyOnWriteArrayList alone only makes each single call atomic.
        synchronized ((CopyOnWriteArrayList)this.name) {
            if (!((CopyOnWriteArrayList)this.name).contains(changeListener)) {
                ((CopyOnWriteArrayList)this.name).add(changeListener);
            }
        }
    }

    @Override
    public void request(Activity activity, ResultCallback4 resultCallback4) {
        // getClass() throws NullPointerException for a null activity before any other work is
        // done.
        activity.getClass();
        this.checkInitialized();
        ListenerRegistry delegate = (ListenerRegistry)this.cachedLogger;
        // Without a delegate, only a warning is logged and resultCallback4 is never called.
        if (delegate != null) {
            delegate.request(activity, resultCallback4);
        } else {
            DebugLog.warn("Proxied BillingKitPurchasedProductApiImpl not installed yet.");
        }
    }

    @Override
    public List getAll() {
        this.checkInitialized();
        ListenerRegistry delegate = (ListenerRegistry)this.cachedLogger;
        if (delegate != null) {
            return delegate.getAll();
        }
        // Without a delegate, this returns null rather than an empty list.
        DebugLog.warn("Proxied BillingKitPurchasedProductApiImpl not installed yet.");
        return null;
    }

    @Override
    public boolean removeListener(ListenerHandle listenerHandle) {
        this.checkInitialized();
        ListenerRegistry delegate = (ListenerRegistry)this.cachedLogger;
        if (delegate != null) {
            boolean bl = delegate.removeListener(listenerHandle);
            return bl;
        }
        // Without a delegate, removal reports false.
        DebugLog.warn("Proxied BillingKitPurchasedProductApiImpl not installed yet.");
        return false;
    }
}
