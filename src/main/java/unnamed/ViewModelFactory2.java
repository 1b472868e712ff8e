package unnamed;

import kotlin.jvm.functions.Function1;

/** Kind 23: the initializer of the instrument sheet's view model. */
public final class ViewModelFactory2 implements Function1 {
    public final int kind;

    public ViewModelFactory2(int kind, byte unused) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object extras) {
        return new InstrumentSheetViewModel();
    }
}
