// Stand-in for the UI toolkit runtime (renamed internals): A value that composition reads.
package unnamed;

public interface Text<T> {
    T getValue();
}
