package unnamed;

/** A purchase acknowledgement handed to a listener that ignores it. */
public interface Acknowledgement {
}
