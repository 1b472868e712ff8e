// Stand-in for the media player library (renamed internals): only the members its callers use.
package unnamed;

public final class EventInvoker {
    public final int kind;
    public EventInvoker(int kind) {
        this.kind = kind;
    }
}
