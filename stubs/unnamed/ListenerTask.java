// Stand-in for the posted notification of one registered listener.
package unnamed;

public final class ListenerTask implements Runnable {
    public final int kind;
    public final ViewHolderWrapper owner;
    public final ListenerToken token;

    public ListenerTask(int kind, ViewHolderWrapper owner, ListenerToken token) {
        this.kind = kind;
        this.owner = owner;
        this.token = token;
    }

    @Override
    public void run() {
        token.listener.run();
    }
}
