/*
 * Steps one observer map entry toward the registry's current state. Direction 0 moves an observer
 * that is ahead down through ON_PAUSE, ON_STOP and ON_DESTROY. Any other direction moves one that
 * is behind up through ON_CREATE, ON_START and ON_RESUME. Each step pushes a state on the
 * registry's parentStates, dispatches one event to the owner, then pops it. A pass stops early
 * when the registry flags a new event or the observer leaves the map. It returns Unit.INSTANCE, or
 * null after reporting a state with no event.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LifecycleStateSync implements Function1 {
    /**
     * 0 selects the downward pass; any other value selects the upward pass.
     */
    public final int direction;
    public final LifecycleRegistry registry;
    public final LifecycleOwner owner;

    public LifecycleStateSync(LifecycleRegistry lifecycleRegistry, LifecycleOwner lifecycleOwner, int direction) {
        this.direction = direction;
        this.registry = lifecycleRegistry;
        this.owner = lifecycleOwner;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.direction;
        LifecycleOwner lifecycleOwner = this.owner;
        LifecycleRegistry lifecycleRegistry = this.registry;
        switch (i) {
            case 0:
                Map.Entry observerWithState = (Map.Entry) obj;
                observerWithState.getClass();
                StateObserver observerKey = (StateObserver) observerWithState.getKey();
                ObserverWithState observerState = (ObserverWithState) observerWithState.getValue();
                // Runs while the observer is above the registry's state, no new event has arrived,
                // and the observer is still registered. Only dispatchEvent's effects can end the
                // loop: each dispatch must lower the state, raise the flag or remove the observer.
                while (observerState.state.compareTo(lifecycleRegistry.state) > 0 && !lifecycleRegistry.newEventOccurred && ((ObserverMap) lifecycleRegistry.observerMap.primary).contains(observerKey)) {
                    // event that moves the observer one state down
                    LifecycleEvent downEvent;
                    // By ordinal, 4 steps down with ON_PAUSE, 3 with ON_STOP and 2 with
                    // ON_DESTROY. For example, an observer at ordinal 4 against registry ordinal 2
                    // gets ON_PAUSE, then ON_STOP once its state reads 3.
                    switch (observerState.state.ordinal()) {
                        case 2:
                            downEvent = LifecycleEvent.ON_DESTROY;
                            break;
                        case 3:
                            downEvent = LifecycleEvent.ON_STOP;
                            break;
                        case 4:
                            downEvent = LifecycleEvent.ON_PAUSE;
                            break;
                        default:
                            downEvent = null;
                            break;
                    }
                    // An ordinal with no downward event is reported to ErrorLog.fail, and the pass
                    // returns null instead of Unit.INSTANCE.
                    if (downEvent == null) {
                        ErrorLog.fail(observerState.state, "no event down from ");
                        return null;
                    }
                    // The event's target state stays on parentStates while the observer's callback
                    // runs and is removed right after it returns.
                    lifecycleRegistry.parentStates.add(downEvent.getTargetState());
                    observerState.dispatchEvent(lifecycleOwner, downEvent);
                    ArrayList arrayList = lifecycleRegistry.parentStates;
                    ListHelpers.removeLast(arrayList);
                }
                return Unit.INSTANCE;
            default:
                Map.Entry observer = (Map.Entry) obj;
                observer.getClass();
                StateObserver observerKey2 = (StateObserver) observer.getKey();
                ObserverWithState observerState2 = (ObserverWithState) observer.getValue();
                while (true) {
                    // Mirror of the downward condition: the loop stops once the observer reaches
                    // the registry's state, a new event is flagged, or the observer is gone.
                    if (observerState2.state.compareTo(lifecycleRegistry.state) >= 0 || lifecycleRegistry.newEventOccurred || !((ObserverMap) lifecycleRegistry.observerMap.primary).contains(observerKey2)) {
                        break;
                    }
                    // The upward pass pushes the observer's current state rather than the target,
                    // and does so before the event lookup.
                    lifecycleRegistry.parentStates.add(observerState2.state);
                    // event that moves the observer one state up
                    LifecycleEvent upEvent;
                    // Ordinal 1 goes up with ON_CREATE, 2 with ON_START and 3 with ON_RESUME; any
                    // other ordinal has no upward event.
                    switch (observerState2.state.ordinal()) {
                        case 1:
                            upEvent = LifecycleEvent.ON_CREATE;
                            break;
                        case 2:
                            upEvent = LifecycleEvent.ON_START;
                            break;
                        case 3:
                            upEvent = LifecycleEvent.ON_RESUME;
                            break;
                        default:
                            upEvent = null;
                            break;
                    }
                    if (upEvent == null) {
                        ErrorLog.fail(observerState2.state, "no event up from ");
                        return null;
                    }
                    observerState2.dispatchEvent(lifecycleOwner, upEvent);
                    ArrayList arrayList2 = lifecycleRegistry.parentStates;
                    ListHelpers.removeLast(arrayList2);
                }
                return Unit.INSTANCE;
        }
    }
}
