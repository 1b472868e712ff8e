package unnamed;

// Stand-in for the UI toolkit's weight modifier element of rows and columns (renderer, draws nothing).
public final class WeightModifier extends RenderOptions {
    public final float weight;
    public final boolean fill;

    public WeightModifier(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }

    @Override
    public String toString() {
        return "weight=" + weight;
    }
}
