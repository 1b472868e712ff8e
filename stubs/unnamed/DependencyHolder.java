// Stand-in for the event-transport library's creation context inputs: the application context and its two clocks.
package unnamed;

import android.content.Context;

public final class DependencyHolder {
    public final Context context;
    public final Object primaryClock;
    public final Object secondaryClock;

    public DependencyHolder(Context context, Object primaryClock, Object secondaryClock) {
        this.context = context;
        this.primaryClock = primaryClock;
        this.secondaryClock = secondaryClock;
    }
}
