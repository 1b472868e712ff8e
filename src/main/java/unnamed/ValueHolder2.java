package unnamed;

import java.io.Serializable;

import kotlin.Lazy;

/**
 * Immutable version of {@link Lazy} that represents an already available value.
 */
public final class ValueHolder2 implements Lazy, Serializable {
    public final Object value;

    public ValueHolder2(final Object value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
