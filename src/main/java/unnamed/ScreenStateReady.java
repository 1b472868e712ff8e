package unnamed;

/** The instrument sheet shows this instrument's controls. */
public final class ScreenStateReady {
    public final ApiInstrument instrument;

    public ScreenStateReady(ApiInstrument instrument) {
        this.instrument = instrument;
    }
}
