package unnamed;

/** The instruments as the screens and presets name them; each maps to a StemsType. */
public enum ApiInstrument {
    VOCALS,
    BASS,
    DRUMS,
    PIANO,
    GUITAR,
    OTHER
}
