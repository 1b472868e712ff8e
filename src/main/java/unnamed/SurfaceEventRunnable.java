/*
 * Sends one surface lifecycle event name to a SurfaceEventSink when run: kind 0 sends
 * surfaceCreated, 1 sends surfaceDestroyed, and any other value sends firstFrameRendered.
 */
package unnamed;

public final class SurfaceEventRunnable implements Runnable {
    public final int kind;
    public final SurfaceEventSink target;

    public SurfaceEventRunnable(SurfaceEventSink target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.kind;
        SurfaceEventSink target = this.target;
        switch(i) {
            case 0:
                target.onSurfaceEvent("surfaceCreated");
                return;
            case 1:
                target.onSurfaceEvent("surfaceDestroyed");
                return;
            default:
                target.onSurfaceEvent("firstFrameRendered");
                return;
        }
    }
}
