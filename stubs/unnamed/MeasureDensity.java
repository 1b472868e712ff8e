// Stand-in for the UI toolkit's density receiver of an offset block.
package unnamed;

public final class MeasureDensity {
    public final float density;

    public MeasureDensity(float density) {
        this.density = density;
    }
}
