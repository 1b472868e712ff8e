package unnamed;

/** A type that a filter leaves out. */
public interface ExcludedType {
}
