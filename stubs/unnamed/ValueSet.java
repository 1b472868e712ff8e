// Stand-in for a library's value collection (renamed internals): the values gathered for a set of keys.
package unnamed;

public final class ValueSet extends java.util.ArrayList<Object> {
}
