// Stand-in for the UI toolkit's two-axis velocity tracker.
package unnamed;

public final class VelocityTracker2D {
    public final int strategy;
    public final Object xTracker = new AxisVelocityTracker();
    public final Object yTracker = new AxisVelocityTracker();

    public VelocityTracker2D(int strategy) {
        this.strategy = strategy;
    }
}
