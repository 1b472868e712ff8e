package unnamed;

/** The software keyboard of the host (Locals.settings; none in a host without one). */
public interface ComposeSettings {
    void show();
}
