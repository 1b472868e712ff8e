// Stand-in for the UI toolkit's drag delta: a packed offset.
package unnamed;

public final class GestureDelta {
    public final long packed;

    public GestureDelta(long packed) {
        this.packed = packed;
    }
}
