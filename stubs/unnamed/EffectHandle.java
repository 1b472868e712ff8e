// Stand-in for the UI toolkit's disposable effect result: registered with its state; dispose
// unregisters it and runs its action.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class EffectHandle implements Disposable {
    public final EffectState state;
    public final Function0 onDispose;

    public EffectHandle(EffectState state, Function0 onDispose) {
        this.state = state;
        this.onDispose = onDispose;
        state.active.add(this);
    }

    @Override
    public void dispose() {
        state.active.remove(this);
        onDispose.invoke();
    }
}
