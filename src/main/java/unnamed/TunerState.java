package unnamed;

/** The tuner's reading as the tuner panel draws it: how far off the note it is, -1 to 1. */
public interface TunerState {
    float deviation();
}
