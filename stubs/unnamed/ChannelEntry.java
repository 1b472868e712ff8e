// Stand-in for the UI toolkit runtime (renamed internals): only the members its callers use.
package unnamed;

public final class ChannelEntry {
    public final Object observer;
    public final Object channel;
    public ChannelEntry(Object observer, Object channel) {
        this.observer = observer;
        this.channel = channel;
    }
}
