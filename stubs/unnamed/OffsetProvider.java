// Stand-in for the UI toolkit's offset lambda: the packed offset for a density.
package unnamed;

public interface OffsetProvider {
    long offset(ScreenDensity density);
}
