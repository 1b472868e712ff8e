// Stand-in for the media library's audio event delivery: runs on the dispatcher's handler and hands the error to its listener.
package unnamed;

public final class AudioEventTask implements Runnable {
    public interface Listener {
        void onAudioEvent(int kind, Exception error);
    }

    public final ViewHolderWrapper dispatcher;
    public final Exception error;
    public final int kind;

    public AudioEventTask(ViewHolderWrapper dispatcher, Exception error, int kind) {
        this.dispatcher = dispatcher;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        Listener listener = (Listener) dispatcher.secondary;
        if (listener != null) {
            listener.onAudioEvent(kind, error);
        }
    }
}
