// Stand-in for the event kit's heartbeat emitter: calls every listener each 10 s on its handler while its status is ALIVE.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class HeartbeatEmitterAndroid {
    public final ArrayList listeners = new ArrayList();
    public final Handler handler = new Handler(Looper.getMainLooper());
    private HeartbeatStatus status = HeartbeatStatus.DEAD;

    public HeartbeatStatus getStatus() {
        return status;
    }
}
