package unnamed;

/** The embedded demo track ("mala_mia"), whose stems ship in the assets. */
public final class TrackSeed {
    public final String id = "mala_mia";
}
