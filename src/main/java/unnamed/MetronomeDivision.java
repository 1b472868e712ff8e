// The metronome subdivision setting of the app; Session maps the engine's subdivision onto it by position.
package unnamed;

public enum MetronomeDivision {
    EIGHTH, QUARTER, HALF;
}
