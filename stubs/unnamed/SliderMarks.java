// Stand-in for the UI toolkit's slider colours: thumb, active and inactive track.
package unnamed;

public final class SliderMarks {
    public final long thumbColor;
    public final long activeTrackColor;
    public final long inactiveTrackColor;

    public SliderMarks(long thumbColor, long activeTrackColor, long inactiveTrackColor) {
        this.thumbColor = thumbColor;
        this.activeTrackColor = activeTrackColor;
        this.inactiveTrackColor = inactiveTrackColor;
    }
}
