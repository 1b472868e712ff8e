// Stand-in for the UI toolkit runtime (renamed internals): only the members its callers use.
package unnamed;

public abstract class SingleChannelManager implements ObserverManager {
    public WatchChannel channel;
    public HashSlots observers;
    public Object observer;
    public abstract void dispose();
}
