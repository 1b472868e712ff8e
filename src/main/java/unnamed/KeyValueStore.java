package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** A suspending key-value store: update runs transform on the entry's value and stores its result. */
public interface KeyValueStore {
    Object update(String key, Function2 transform, Continuation continuation);
}
