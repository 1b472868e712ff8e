// Stand-in for renamed Google Mobile Ads SDK result functions: MAP_RESULT passes the fetched
// value on unchanged.
package unnamed;

import com.google.common.base.Function;

public enum FetchFunctions implements Function<Object, Object> {
    MAP_RESULT;

    @Override
    public Object apply(Object input) {
        return input;
    }
}
