// Stand-in for the media library's event dispatcher: the handler events are posted on.
package unnamed;

import android.os.Handler;

public class EventDispatcher {
    public final Handler handler;

    public EventDispatcher(Handler handler) {
        this.handler = handler;
    }
}
