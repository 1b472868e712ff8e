package unnamed;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the UI toolkit's interaction source (renderer, draws nothing): the interactions
// (press, focus...) emitted for a component, in order; the stand-in's input emits none.
public final class InteractionSource {
    public final List<Object> interactions = new ArrayList<>();

    public void emit(Object interaction) {
        interactions.add(interaction);
    }
}
