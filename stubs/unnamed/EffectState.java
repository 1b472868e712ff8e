// Stand-in for the UI toolkit's effect state: the handles of the effects that are active.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class EffectState {
    public final List<EffectHandle> active = new ArrayList<>();
}
