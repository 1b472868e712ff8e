package unnamed;

/** A feature flag. */
public interface Flag {
}
