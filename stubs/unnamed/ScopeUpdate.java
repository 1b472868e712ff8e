package unnamed;

import kotlin.jvm.functions.Function2;

// Stand-in for the UI toolkit's restart scope (renderer, draws nothing): endRestartGroup hands it
// out so the composable can store the call that restarts it; invalidate asks for another pass.
public final class ScopeUpdate {
    public Function2 block;
    private final Composition composition;

    public ScopeUpdate(Composition composition) {
        this.composition = composition;
    }

    public void invalidate() {
        if (composition != null) {
            composition.invalidate();
        }
    }
}
