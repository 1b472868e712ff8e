package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Utility to create async handlers on API 28+.
 */
public abstract class HandlerFactory {

  /**
   * Creates an asynchronous {@link Handler} on API 28+.
   * <p>
   * An async handler doesn't block on synchronization barriers.
   *
   * @param looper the looper to attach the handler to
   */
  public static Handler createAsyncHandler(Looper looper) {
    return Handler.createAsync(looper);
  }
}
