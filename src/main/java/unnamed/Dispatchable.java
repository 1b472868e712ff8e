package unnamed;

/** Runs this object's action against a target. */
public interface Dispatchable {
    void dispatch(Object target);
}
