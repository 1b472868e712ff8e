/*
 * Tracks whether the SDK is initialized and notifies the registered observers on each change. The
 * constructor reads the current state, then registers a hook that posts INITIALIZED through the
 * handler. As a result, the later setState call runs on that handler's thread.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Follows the SDK's initialization: NOT_INITIALIZED until SdkInitializer.initialize has run, then
 * INITIALIZED. Observers are told on the main thread.
 */
public final class ContainerLifecycleOwner {
    public final Object container;
    public final Analytics analytics;
    public final OfferStateHolder offerStateHolder;
    public final HandlerHolder handlerHolder;
    public final ArrayList<LifecycleObserver> observers = new ArrayList<>();
    private LifecycleState state;

    public ContainerLifecycleOwner(Object container, Analytics analytics, OfferStateHolder offerStateHolder, HandlerHolder handlerHolder) {
        this.container = container;
        this.analytics = analytics;
        this.offerStateHolder = offerStateHolder;
        this.handlerHolder = handlerHolder;
        this.state = SdkInitializer.instance != null ? LifecycleState.INITIALIZED : LifecycleState.NOT_INITIALIZED;
        SdkInitializer.onInitialized(() -> handlerHolder.handler.post(() -> setState(LifecycleState.INITIALIZED)));
    }

    public final LifecycleState currentState() {
        return state;
    }

    public final void setState(LifecycleState newState) {
        // Setting the current state again does nothing. So the posted INITIALIZED after a start
        // that was already initialized notifies no observer.
        if (state == newState) {
            return;
        }
        state = newState;
        // Iterates over a copy, so an observer may add or remove observers while being notified
        // without causing a ConcurrentModificationException.
        for (LifecycleObserver observer : new ArrayList<>(observers)) {
            observer.onStateChanged();
        }
    }
}
