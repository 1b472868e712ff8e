// Stand-in for the media player library (renamed internals): only the members its callers use.
package unnamed;

public final class AudioSessionUpdate implements Runnable {
    public final AudioSessionState state;
    public final Object value;
    public final int kind;
    public AudioSessionUpdate(AudioSessionState state, Object value, int kind) {
        this.state = state;
        this.value = value;
        this.kind = kind;
    }
    public void run() {
        state.value = value;
    }
}
