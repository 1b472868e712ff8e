/*
 * Immutable pair of PairValue objects with value equality and a bracketed text form.
 */
package unnamed;

public final class ValuePair {
    public final PairValue first;
    public final PairValue second;

    public ValuePair(PairValue first, PairValue second) {
        this.first = first;
        this.second = second;
    }

    public final boolean equals(Object obj) {
        // Requires the exact same class, so an instance of any other class is never equal.
        if (this != obj) {
            return obj != null &&
                    ValuePair.class == obj.getClass() &&
                    this.first.equals(((ValuePair) obj).first) &&
                    this.second.equals(((ValuePair) obj).second);
        }
        return true;
    }

    public final int hashCode() {
        // Combines both hashes as 31 * first + second; first hash 2 and second hash 5 give 67.
        return this.first.hashCode() * 31 + this.second.hashCode();
    }

    public final String toString() {
        String strings = this.first.toString();
        // The second value is shown only when it differs from the first: values printing a and b
        // give "[a, b]", equal values printing a give "[a]".
        String obj2 = this.first.equals(this.second) ? "" : ", " + this.second;
        return TextUtil.appendAll(new StringBuilder(TextUtil.sumLength(
                strings.length() + 1, 1, obj2)), "[", strings, obj2, "]");
    }
}
