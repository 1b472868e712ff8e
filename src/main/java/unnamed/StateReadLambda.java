package unnamed;

import kotlin.jvm.functions.Function0;

/** Reads the state's current value when invoked (the export progress bar, kind 2). */
public final class StateReadLambda implements Function0 {
    public final ObservableState state;
    public final int kind;

    public StateReadLambda(ObservableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return state.getValue();
    }
}
