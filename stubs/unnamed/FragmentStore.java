// Stand-in for the UI library's store of active fragments, by their who-id.
package unnamed;

import java.util.HashMap;

public final class FragmentStore {
    public final HashMap active = new HashMap();

    public StateFragment findFragmentByWho(String who) {
        return (StateFragment) active.get(who);
    }
}
