// Stand-in for the UI toolkit runtime (renamed internals): only the members its callers use.
package unnamed;

import android.view.View;
import java.util.ArrayList;

public class ViewPrefetchExecutor implements PrefetchExecutor, Runnable {
    public final ArrayList requests = new ArrayList();
    public boolean scheduled;
    public final View view;
    public ViewPrefetchExecutor(View view) {
        this.view = view;
    }
    public void schedule(PrefetchRequest request) {
        requests.add(new QueuedRequest(0, request));
        if (!scheduled) {
            scheduled = true;
            view.post(this);
        }
    }
    public void run() {
        scheduled = false;
        requests.removeIf(queued -> ((QueuedRequest) queued).request.canceled);
    }
}
