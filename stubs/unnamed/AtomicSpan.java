// Stand-in for the emoji support library (renamed internals): A span that an editor deletes whole.
package unnamed;

public interface AtomicSpan {
}
