package unnamed;

import android.os.Handler;

/**
 * Holds a handler together with its listener.
 */
public final class HandlerHolder2 {
    public HandlerListener listener;
    public Handler handler;
}
