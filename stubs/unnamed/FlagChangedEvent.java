// Stand-in for the renamed media-player event telling listeners that a mode flag changed.
package unnamed;

public final class FlagChangedEvent {
    public final boolean enabled;

    public FlagChangedEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
