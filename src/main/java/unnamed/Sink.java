package unnamed;

/** Where a Logger2 writes. */
public interface Sink {
}
