package unnamed;

import kotlin.jvm.functions.Function1;

/** Remembered wrapper that hands each new value to the wrapped callback (TempoControls' slider, kind 1). */
public final class ValueChangeWrapper implements Function1 {
    public final Function1 onChange;
    public final int kind;

    public ValueChangeWrapper(Function1 onChange, int kind) {
        this.onChange = onChange;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return onChange.invoke(value);
    }
}
