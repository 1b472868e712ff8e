package unnamed;

/** A change handed to a listener that ignores it. */
public interface Update {
}
