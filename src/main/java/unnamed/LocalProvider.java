package unnamed;

import kotlin.Lazy;

/** Provides the value of one key, computed on first read. */
public final class LocalProvider {
    public final DecodeRequest key;
    public final Lazy<?> lazyValue;

    public LocalProvider(DecodeRequest key, Lazy<?> lazyValue) {
        this.key = key;
        this.lazyValue = lazyValue;
    }
}
