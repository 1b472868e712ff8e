package unnamed;

/**
 * The audio engine's output configuration, built once per process from the device's reported
 * output sample rate and burst size.
 */
public final class AudioConfig {
    public static AudioConfig instance;
    public final int kind;
    public int sampleRate;
    public int framesPerBurst;

    public AudioConfig(int kind, byte unused) {
        this.kind = kind;
    }
}
