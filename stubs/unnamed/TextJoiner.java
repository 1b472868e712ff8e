// Stand-in for the media player library (renamed internals): only the members its callers use.
package unnamed;

import java.util.Iterator;

public final class TextJoiner {
    public final String separator;
    public TextJoiner(String separator, int kind) {
        this.separator = separator;
    }
    public void appendTo(StringBuilder builder, Iterator parts) {
        boolean first = true;
        while (parts.hasNext()) {
            if (!first) builder.append(separator);
            builder.append(parts.next());
            first = false;
        }
    }
}
