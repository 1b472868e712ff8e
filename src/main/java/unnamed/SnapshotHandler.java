package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The rename dialog's first effect: focuses the name field and shows the keyboard, if the host has one. */
public final class SnapshotHandler implements Function2 {
    public final RememberedRef focusRef;
    public final ComposeSettings keyboard;
    public final int kind;

    public SnapshotHandler(RememberedRef focusRef, ComposeSettings keyboard, Object continuation, int kind) {
        this.focusRef = focusRef;
        this.keyboard = keyboard;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        focusRef.requestFocus();
        if (keyboard != null) {
            keyboard.show();
        }
        return Unit.INSTANCE;
    }
}
