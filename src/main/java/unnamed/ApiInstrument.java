package unnamed;

import com.ralvalor.stems.R;

/** The instruments as the screens and presets name them; each maps to a StemsType. */
public enum ApiInstrument {
    VOCALS("Vocals", R.drawable.ic_instrument_vocals),
    BASS("Bass", R.drawable.ic_instrument_bass),
    DRUMS("Drums", R.drawable.ic_instrument_drums),
    PIANO("Piano", R.drawable.ic_instrument_piano),
    GUITAR("Guitar", R.drawable.ic_instrument_guitar),
    OTHER("Other", R.drawable.ic_instrument_other);

    /** The name the instrument sheet shows. */
    public final String displayName;
    /** The icon of the instrument's control row. */
    public final int iconRes;

    ApiInstrument(String displayName, int iconRes) {
        this.displayName = displayName;
        this.iconRes = iconRes;
    }
}
