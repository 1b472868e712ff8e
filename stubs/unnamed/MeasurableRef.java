package unnamed;

// Stand-in for the UI toolkit's measurable child (renderer; nothing is measured by the stand-in).
public interface MeasurableRef {
    PlacedItem measure(long constraints);
}
