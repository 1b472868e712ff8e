/*
 * Adapts two kinds of event handler to a Kotlin Function1, chosen by kind. Kind 0 forwards an
 * ActionEvent's value to the owner with the default key. Any other kind forwards a swipe state's
 * effective delta to the owner and then consumes the state. Every path returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LambdaAdapter implements Function1 {
    public final int kind;
    public final ActionSink owner;

    public LambdaAdapter(ActionSink owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object event) {
        switch (this.kind) {
            case 0:
                this.owner.sendEvent(((ActionEvent) event).value, EventKeys.DEFAULT);
                return Unit.INSTANCE;
            case 1: {
                SwipeState state = (SwipeState) event;
                this.owner.sendValue(SwipeProcessor.effectiveDelta(state, false));
                // Consumed only after effectiveDelta has read the state.
                state.consume();
                return Unit.INSTANCE;
            }
            // Same handling as case 1, so every kind other than 0 acts as a swipe handler.
            default: {
                SwipeState state = (SwipeState) event;
                this.owner.sendValue(SwipeProcessor.effectiveDelta(state, false));
                state.consume();
                return Unit.INSTANCE;
            }
        }
    }
}
