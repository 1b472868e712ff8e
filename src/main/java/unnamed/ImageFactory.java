package unnamed;

/** A dependency that definitions resolve: the image factory. */
public interface ImageFactory {
}
