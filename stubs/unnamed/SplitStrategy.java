// Stand-in for the string-splitting library's separator matcher.
package unnamed;

public interface SplitStrategy {
    /** Index of the next separator at or after start, or -1. */
    int indexIn(CharSequence sequence, int start);
}
