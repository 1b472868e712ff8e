/*
 * Holds one DelegateTarget and throws NullPointerException at construction when it is null.
 */
package unnamed;

import java.util.Objects;

public final class NonNullHolder {
    public final DelegateTarget delegate;

    public NonNullHolder(DelegateTarget delegate) {
        Objects.requireNonNull(delegate);
        this.delegate = delegate;
    }
}
