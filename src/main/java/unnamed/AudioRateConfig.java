/*
 * Config holder with two flags, an int index and four ascending sample rates, 5512 to 44100.
 */
package unnamed;

public final class AudioRateConfig extends BaseConfig {
    public static final int[] SAMPLE_RATES = {5512, 11025, 22050, 44100};
    public boolean enabled;
    public boolean fixed;
    public int rateIndex;

    public AudioRateConfig(Object source) {
        super(source);
    }
}
