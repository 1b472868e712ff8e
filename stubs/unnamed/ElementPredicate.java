// Stand-in for the collection library's predicate.
package unnamed;

public interface ElementPredicate {
    boolean apply(Object element);
}
