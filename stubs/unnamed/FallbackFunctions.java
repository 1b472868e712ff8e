// Stand-in for renamed Google Mobile Ads SDK error functions: ON_ERROR turns a failed fetch into
// no value (null), so the fallback applies.
package unnamed;

import com.google.common.base.Function;

public enum FallbackFunctions implements Function<Throwable, Object> {
    ON_ERROR;

    @Override
    public Object apply(Throwable error) {
        return null;
    }
}
