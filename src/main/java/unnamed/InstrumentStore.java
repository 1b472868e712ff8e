package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The instruments the player separates; every other stem is grouped with OTHER, which is never
 * stored here. Listeners are called by whoever changes the list.
 */
public final class InstrumentStore {
    public final ArrayList<StemsType> activeInstruments = new ArrayList<StemsType>(
            Arrays.asList(StemsType.VOCALS, StemsType.BASS, StemsType.DRUMS, StemsType.PIANO, StemsType.GUITAR));
    public final ArrayList<kotlin.jvm.functions.Function0<kotlin.Unit>> listeners = new ArrayList<>();
}
