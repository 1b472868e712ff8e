package unnamed;

/** A dependency that definitions resolve: the player driver. */
public interface PlayerDriver {
}
