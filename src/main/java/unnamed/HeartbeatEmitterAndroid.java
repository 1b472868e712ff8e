// The event kit's heartbeat emitter: while its status is ALIVE it calls every listener each 10 s on its handler
// (TaskRunnable2 kind 15); its status is the observable property ViewHolderWrapper kind 17, DEAD at first.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class HeartbeatEmitterAndroid implements HeartbeatEmitter {
    public final ArrayList listeners = new ArrayList();
    public final Handler handler = new Handler(Looper.getMainLooper());
    private final ViewHolderWrapper status = new ViewHolderWrapper(this);
    private final TaskRunnable2 beat = new TaskRunnable2(15, this);

    public HeartbeatStatus getStatus() {
        return (HeartbeatStatus) status.primary;
    }

    /** ALIVE starts the beats, the first one at once; DEAD stops them. */
    public void setStatus(HeartbeatStatus value) {
        status.primary = value;
        handler.removeCallbacks(beat);
        if (value == HeartbeatStatus.ALIVE) {
            handler.post(beat);
        }
    }
}
