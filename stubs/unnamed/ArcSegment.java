// Stand-in for the animation library's arc-spline segment: one quarter-ellipse (or straight line) between two points over a time interval.
package unnamed;

public final class ArcSegment {
    public final int mode;
    public final float startTime, endTime, x1, y1, x2, y2;

    public ArcSegment(int mode, float startTime, float endTime, float x1, float y1, float x2, float y2) {
        this.mode = mode;
        this.startTime = startTime;
        this.endTime = endTime;
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }
}
