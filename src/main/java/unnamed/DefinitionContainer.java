/*
 * Holds one statically reachable set of lazily built dependencies; the static instance stays null
 * until it is assigned, and each Lazy field builds its value on first access.
 */
package unnamed;

import kotlin.Lazy;

/** The dependencies that definitions resolve; set by the program that defines them. */
public final class DefinitionContainer {
    /**
     * Readers that run before it is set get null.
     */
    public static DefinitionContainer instance;

    public final Lazy imageFactory;
    public final Lazy screenFactory;
    public final Lazy playerDriver;
    public final Lazy sensorListener;
    public final Lazy playback;

    public DefinitionContainer(Lazy imageFactory, Lazy screenFactory, Lazy playerDriver, Lazy sensorListener, Lazy playback) {
        this.imageFactory = imageFactory;
        this.screenFactory = screenFactory;
        this.playerDriver = playerDriver;
        this.sensorListener = sensorListener;
        this.playback = playback;
    }
}
