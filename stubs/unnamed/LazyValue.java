// Stand-in for two renamed library classes that the decompiled files both call LazyValue: a
// lazily computed value (Kotlin's Lazy: built with an initializer, getValue) and the value holder
// of a LiveData (a value posted from any thread waits in `value` under `lock` until a main-thread
// task delivers it).
package unnamed;

import kotlin.jvm.functions.Function0;

public class LazyValue {
    public static final Object UNSET = new Object();

    public final Object lock = new Object();
    /** A posted value waiting for delivery, or UNSET. */
    public Object value = UNSET;
    private volatile Object data = UNSET;
    private Function0 initializer;

    public LazyValue() {
    }

    public LazyValue(Function0 initializer) {
        this.initializer = initializer;
    }

    public Object getValue() {
        if (data == UNSET && initializer != null) {
            synchronized (lock) {
                if (data == UNSET && initializer != null) {
                    data = initializer.invoke();
                    initializer = null;
                }
            }
        }
        return data == UNSET ? null : data;
    }

    /** Makes result the current value (a posted value being delivered). */
    public void deliver(Object result) {
        data = result;
    }

    public void onActive() {
    }

    public void onInactive() {
    }
}
