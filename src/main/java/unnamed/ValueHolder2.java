package unnamed;

import java.io.Serializable;

/**
 * Immutable version of {@link LazyHolder} that represents an already available value.
 */
public final class ValueHolder2 implements LazyHolder, Serializable {
    public final Object value;

    public ValueHolder2(final Object value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
