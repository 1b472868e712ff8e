// Stand-in for the image loading library (renamed internals): only the members its callers use.
package unnamed;

import java.util.ArrayList;

public final class LifecycleAdapter {
    public final HostLifecycle lifecycle;
    public final ArrayList listeners = new ArrayList();
    public LifecycleAdapter(HostLifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }
    public void addListener(LifecycleRemovalListener listener) {
        listeners.add(listener);
    }
}
