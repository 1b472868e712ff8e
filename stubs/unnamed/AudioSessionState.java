// Stand-in for the media player library (renamed internals): only the members its callers use.
package unnamed;

public class AudioSessionState {
    public Object value;
    public HandlerThreadHolder handlerHolder;
    public ValueHolder holder;
}
