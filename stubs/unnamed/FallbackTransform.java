// Stand-in for a renamed Google Mobile Ads SDK function: a missing value falls back to the last
// value the source fetched for its current id.
package unnamed;

import com.google.common.base.Function;

public final class FallbackTransform implements Function<Object, Object> {
    public final FetchSource source;

    public FallbackTransform(FetchSource source) {
        this.source = source;
    }

    @Override
    public Object apply(Object value) {
        return value != null ? value : source.lastValue;
    }
}
