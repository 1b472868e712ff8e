/*
 * Predicate that reports whether an arbitrary object satisfies a match.
 */
package unnamed;

public interface Matcher2 {
    boolean matches(Object object);
}
