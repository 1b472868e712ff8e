// Stand-in for the string-splitting library's lazy iterator: yields the parts between separators, in order.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SplittingIterator implements Iterator {
    public final Object owner;
    private final SplitStrategy strategy;
    private final CharSequence sequence;
    private int offset;

    public SplittingIterator(Object owner, SplitStrategy strategy, CharSequence sequence) {
        this.owner = owner;
        this.strategy = strategy;
        this.sequence = sequence;
    }

    @Override
    public boolean hasNext() {
        return offset >= 0;
    }

    @Override
    public Object next() {
        if (offset < 0) {
            throw new NoSuchElementException();
        }
        int separator = strategy.indexIn(sequence, offset);
        String part;
        if (separator < 0) {
            part = sequence.subSequence(offset, sequence.length()).toString();
            offset = -1;
        } else {
            part = sequence.subSequence(offset, separator).toString();
            // Unlike the library, a separator always counts as one character, and parts are never
            // trimmed, dropped or limited.
            offset = separator + 1;
        }
        return part;
    }
}
