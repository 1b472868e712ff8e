// Stand-in for an event posted on a dispatcher's handler: hands the event to the wrapper's listener.
package unnamed;

public final class PostedTask implements Runnable {
    public interface Listener {
        void onEvent(QueuedEvent event);
    }

    public final int kind;
    public final ViewHolderWrapper owner;
    public final QueuedEvent event;

    public PostedTask(int kind, ViewHolderWrapper owner, QueuedEvent event) {
        this.kind = kind;
        this.owner = owner;
        this.event = event;
    }

    @Override
    public void run() {
        for (Object listener : (java.util.List) owner.secondary) {
            ((Listener) listener).onEvent(event);
        }
    }
}
