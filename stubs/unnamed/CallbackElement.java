// Stand-in for the UI toolkit's modifier element that carries a callback (renderer, draws nothing).
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CallbackElement {
    public final Function1 callback;

    public CallbackElement(Function1 callback) {
        this.callback = callback;
    }
}
