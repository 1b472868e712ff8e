// Stand-in for the UI toolkit's drag gesture handler: the tracker its moves are recorded in.
package unnamed;

public final class DragHandler {
    public final PositionTracker tracker = new PositionTracker();
}
