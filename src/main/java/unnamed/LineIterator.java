/*
 * Splits a CharSequence into lines lazily. hasNext scans from the cursor to the next \n, \r or
 * \r\n and caches where the line ends and how long the break is; next returns that slice and moves
 * past the break. The state field makes repeated hasNext calls scan only once, and a break length
 * of -1 marks the last line. Breaks are left out, so text ending in a break yields a trailing
 * empty line, and empty text yields one empty line.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class LineIterator implements Iterator, KMappedMarker {
    public final CharSequence text;
    public int cursor;
    /**
     * Starts at 0 so the first hasNext scans; -1 means the line just found had no break after it.
     */
    public int lineBreakLength;
    public int lineEnd;
    /**
     * 0 means the next line is not located yet, 1 means it is located and waiting for next, and 2
     * means iteration is over.
     */
    public int state;

    public LineIterator(CharSequence text) {
        text.getClass();
        this.text = text;
    }

    public final boolean hasNext() {
        int currentState = this.state;
        if (currentState == 0) {
            int next = this.lineBreakLength;
            if (next < 0) {
                this.state = 2;
                return false;
            }
            CharSequence charSequence = this.text;
            int delimiterLength = -1;
            int end = charSequence.length();
            int index = this.cursor;
            int textLength = charSequence.length();
            while (index < textLength) {
                char c = charSequence.charAt(index);
                if (c == '\n' || c == '\r') {
                    int breakLength = 1;
                    // A \r directly followed by \n counts as one break of length 2; a lone \r or
                    // \n has length 1.
                    if (c == '\r') {
                        int nextIndex = index + 1;
                        if (nextIndex < charSequence.length() && charSequence.charAt(nextIndex) == '\n') {
                            breakLength = 2;
                        }
                    }
                    delimiterLength = breakLength;
                    end = index;
                    break;
                } else {
                    index++;
                }
            }
            this.state = 1;
            this.lineBreakLength = delimiterLength;
            this.lineEnd = end;
            return true;
        }
        if (currentState == 1) {
            return true;
        }
        return false;
    }

    public final Object next() {
        if (hasNext()) {
            this.state = 0;
            int lineEnd2 = this.lineEnd;
            int cursor2 = this.cursor;
            // For "a\r\nb", the first line ends at 1 with break 2, so the cursor becomes 3 and "a"
            // is returned. The next scan finds end 4 with length -1 and returns "b", and the
            // following hasNext sees -1 and finishes.
            this.cursor = this.lineBreakLength + lineEnd2;
            return this.text.subSequence(cursor2, lineEnd2).toString();
        }
        CollectionJoiner.throwNoSuchElement(null);
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
