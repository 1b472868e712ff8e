/*
 * A string value within the CborValue ordering. Values are ordered first by type rank, then by
 * string length, then by String.compareTo, and equality depends only on exact class and text.
 */
package unnamed;

import java.util.Arrays;

public final class QuotedString extends CborValue
{
    public final String value;
    
    public QuotedString(final String value) {
        this.value = value;
    }
    
    @Override
    public final int typeRank() {
        return rankOf((byte)96);
    }
    
    @Override
    public final int compareTo(final Object o) {
        final CborValue other = (CborValue)o;
        final int otherRank = other.typeRank();
        final int ownRank = rankOf((byte)96);
        if (ownRank != otherRank) {
            // When the ranks differ, only their difference decides the order.
            return ownRank - other.typeRank();
        }
        // The cast assumes that only QuotedString has this rank.
        final String value = ((QuotedString)other).value;
        if (value.length() != this.value.length()) {
            // Shorter strings sort first whatever their characters; for example, "b" sorts before
            // "aa" because 1 is less than 2.
            return this.value.length() - value.length();
        }
        return this.value.compareTo(value);
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && QuotedString.class == o.getClass()) {
            final QuotedString quotedString = (QuotedString)o;
            return this.value.equals(quotedString.value);
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // The hash combines the fixed rank with the text, so equal values give equal hashes.
        return Arrays.hashCode(new Object[] { rankOf((byte)96), this.value });
    }
    
    @Override
    public final String toString() {
        return KeyFormatter.appendAll(new StringBuilder("\""), this.value, "\"");
    }
}
