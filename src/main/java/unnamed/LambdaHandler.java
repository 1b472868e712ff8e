package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Kind 1: the rename dialog's validate action, which hands the field's current text to the rename callback. */
public final class LambdaHandler implements Function0 {
    public final int kind;
    public final Function1 onRename;
    public final ObservableState nameState;

    public LambdaHandler(int kind, Function1 onRename, ObservableState nameState) {
        this.kind = kind;
        this.onRename = onRename;
        this.nameState = nameState;
    }

    @Override
    public Object invoke() {
        onRename.invoke(nameState.getValue());
        return Unit.INSTANCE;
    }
}
