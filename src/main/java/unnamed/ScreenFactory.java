package unnamed;

/** A dependency that definitions resolve: the screen factory. */
public interface ScreenFactory {
}
