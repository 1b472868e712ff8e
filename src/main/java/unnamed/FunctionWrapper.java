package unnamed;

import kotlin.jvm.functions.Function0;

/** Remembered wrapper that runs the wrapped action (ActionButton's click, kind 5; PlayIconButton's click, 16; TempoControls' finish, 15; the export dialogs' dismiss and cancel, 28 and 25). */
public final class FunctionWrapper implements Function0 {
    public final int kind;
    public final Function0 action;

    public FunctionWrapper(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Object invoke() {
        return action.invoke();
    }
}
