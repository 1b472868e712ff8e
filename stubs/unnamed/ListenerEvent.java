// Stand-in for the media player library (renamed internals): a player event by kind, handed to each player listener.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ListenerEvent implements Function1 {
    public final int kind;
    public ListenerEvent(int kind) {
        this.kind = kind;
    }
    public Object invoke(Object listener) {
        ((Listener) listener).onEvent(kind);
        return Unit.INSTANCE;
    }
    public interface Listener {
        void onEvent(int kind);
    }
}
