// Stand-in for a registered listener's token: the listener it notifies.
package unnamed;

public final class ListenerToken {
    public final Runnable listener;

    public ListenerToken(Runnable listener) {
        this.listener = listener;
    }
}
