// Stand-in for the media library's codec audio renderer: holds its event dispatcher (handler and listener).
package unnamed;

import android.content.Context;
import android.os.Handler;

public class AudioRenderer implements Renderer {
    public final Context context;
    public final Object codecSelector;
    public final Object audioSink;
    public final ViewHolderWrapper eventDispatcher;

    public AudioRenderer(Context context, Object codecSelector, Handler handler, Object listener, Object audioSink) {
        this.context = context;
        this.codecSelector = codecSelector;
        this.audioSink = audioSink;
        this.eventDispatcher = new ViewHolderWrapper(1, handler, listener);
    }
}
