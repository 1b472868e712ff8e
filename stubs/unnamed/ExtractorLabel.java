// Stand-in for the media player library (renamed internals): only the members its callers use.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ExtractorLabel implements Function1 {
    public ExtractorLabel(int kind) {}
    public Object invoke(Object extractor) {
        return extractor.getClass().getSimpleName();
    }
}
