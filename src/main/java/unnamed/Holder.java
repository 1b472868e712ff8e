package unnamed;

/** A holder of state (StateHolder). */
public interface Holder {
}
