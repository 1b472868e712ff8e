// Stand-in for the UI toolkit's pointer input change: a packed position at an uptime.
package unnamed;

public final class PointerSample {
    public final long position;
    public final long uptimeMillis;

    public PointerSample(long position, long uptimeMillis) {
        this.position = position;
        this.uptimeMillis = uptimeMillis;
    }
}
