package unnamed;

import java.util.Arrays;

/** A source of state with an optional target. */
public interface StateSource {
    Object getTarget();

    static DrawParams flowOf(StateSource source, int missingTarget) {
        return new DrawParams(Arrays.asList(source, missingTarget));
    }

    static DrawParams stateOf(StateSource source, int missingTarget) {
        return new DrawParams(Arrays.asList(source, missingTarget));
    }
}
