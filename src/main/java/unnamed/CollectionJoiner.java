/*
 * Static helpers: a list-to-string joiner whose defaults are switched on by flag bits, and two
 * methods that only throw.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.NoSuchElementException;

public abstract class CollectionJoiner {
    /**
     * Each set flag bit replaces an argument or default: 1 forces separator ", ", 2 removes the
     * "[\n\t" prefix, 4 removes the "\n]" postfix, 0x20 discards the converter. E.g. ["a","b"]
     * with separator "; ", no converter and flags 0 gives "[\n\ta; b\n]".
     */
    public static String joinToString(List elements, String separator, Function1 converter, int flags) {
        if ((flags & 1) != 0) {
            separator = ", ";
        }
        String prefix = (flags & 2) != 0 ? "" : "[\n\t";
        String postfix = (flags & 4) != 0 ? "" : "\n]";
        if ((flags & 0x20) != 0) {
            converter = null;
        }
        StringBuilder builder = new StringBuilder();
        builder.append((CharSequence) prefix);
        int index = 0;
        int count = elements.size();
        for (int i = 0; i < count; i++) {
            Object element = elements.get(i);
            // Counts the elements appended so far, so the separator is written only before the
            // second and later elements.
            index++;
            if (index > 1) {
                builder.append((CharSequence) separator);
            }
            if (converter != null) {
                builder.append((CharSequence) converter.invoke(element));
                continue;
            }

            // A null element takes this path; StringBuilder.append with a null CharSequence writes
            // the text "null".
            boolean isCharSeq = element == null || element instanceof CharSequence;
            if (isCharSeq) {
                builder.append((CharSequence) element);
                continue;
            }

            if (element instanceof Character) {
                builder.append(((Character) element).charValue());
                continue;
            }

            builder.append((CharSequence) element.toString());
        }

        builder.append((CharSequence) postfix);
        return builder.toString();
    }

    /**
     * Never returns normally; the Void return type lets a call stand where a value is expected.
     */
    public static final Void throwNoSuchElement(String msg) {
        throw new NoSuchElementException(msg);
    }

    public static final void throwUnsupported(String msg) {
        throw new UnsupportedOperationException(msg);
    }
}
