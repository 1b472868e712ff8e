// Stand-in for the UI toolkit's state and effect helpers (renderer, draws nothing): states are the
// app's ObservableState (a write asks the composition for another pass); effects run after the
// pass in which their key changed, launched effects as coroutines cancelled when the key changes.
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class StateFlowFactory {
    private StateFlowFactory() {
    }

    public static <T> ObservableState<T> mutableStateOf(T value) {
        return new ObservableState<>(value);
    }

    /** The view models' name for mutableStateOf. */
    public static <T> ObservableState<T> createState(T value) {
        return mutableStateOf(value);
    }

    /** The view models' name for mutableStateOf. */
    public static <T> ObservableState<T> create(T value) {
        return mutableStateOf(value);
    }

    /** A state that always holds the value of the latest pass. */
    public static ObservableState rememberUpdatedState(Object value, Composer composer) {
        composer.startReplaceGroup(-1058319986);
        Object state = composer.rememberedValue();
        if (state == EmptyMarker.EMPTY) {
            state = mutableStateOf(value);
            composer.updateRememberedValue(state);
        }
        composer.endReplaceGroup(false);
        if (!java.util.Objects.equals(((ObservableState) state).getValue(), value)) {
            ((ObservableState) state).setValue(value);
        }
        return (ObservableState) state;
    }

    /** A state computed by calculation; read again at each pass of the composition. */
    public static ObservableState derivedState(Function0 calculation) {
        return new ObservableState<Object>(calculation.invoke()) {
            @Override
            public Object getValue() {
                return calculation.invoke();
            }
        };
    }

    /** A scope for coroutines started from callbacks; its job ends with nothing (the stand-in keeps it). */
    public static CoroutineScope coroutineScope(Object context, Composer composer) {
        return CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined().plus(JobKt.Job(null)));
    }

    /** Launches block once per key value, after the pass; a new key cancels the former run. */
    public static void launchedEffect(Composer composer, Object key, Function2 block) {
        composer.startReplaceGroup(1036442245);
        Object old = composer.rememberedValue();
        if (!(old instanceof Object[]) || !java.util.Objects.equals(((Object[]) old)[0], key)) {
            Object[] entry = {key, null};
            composer.updateRememberedValue(entry);
            if (old instanceof Object[] && ((Object[]) old)[1] instanceof Job) {
                ((Job) ((Object[]) old)[1]).cancel(null);
            }
            composer.composition.afterPass(() -> entry[1] = BuildersKt.launch(
                    CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, block));
        }
        composer.endReplaceGroup(false);
    }

    /** Runs effect(scope) once per key value, after the pass; the former result is disposed first. */
    public static void disposableEffect(Object key, Function1 effect, Composer composer) {
        composer.startReplaceGroup(-1371986847);
        Object old = composer.rememberedValue();
        if (!(old instanceof Object[]) || !java.util.Objects.equals(((Object[]) old)[0], key)) {
            Object[] entry = {key, null};
            composer.updateRememberedValue(entry);
            Object former = old instanceof Object[] ? ((Object[]) old)[1] : null;
            composer.composition.afterPass(() -> {
                dispose(former);
                entry[1] = effect.invoke(null);
            });
        }
        composer.endReplaceGroup(false);
    }

    private static void dispose(Object result) {
        if (result instanceof DisposableHandle) {
            ((DisposableHandle) result).dispose();
        } else if (result instanceof Function0) {
            ((Function0) result).invoke();
        }
    }

    /** Runs effect after every pass. */
    public static void sideEffect(Function0 effect, Composer composer) {
        composer.composition.afterPass(() -> {
            effect.invoke();
        });
    }


    /** An animated colour: the stand-in shows the target at once, as a state. */
    public static ObservableState animateColor(long target, Object spec, Composer composer, int changed) {
        return rememberUpdatedState(target, composer);
    }

    /** Registers onBack with the host for this pass while enabled (the latest enabled one wins). */
    public static void backHandler(boolean enabled, Function0 onBack, Composer composer, int changed, int defaults) {
        if (enabled) {
            composer.composition.backHandlers.add(onBack);
        }
    }
}
