/*
 * Kotlin property reference whose invoke never returns a value.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference0Impl;

public final class StubMethodAccessor extends PropertyReference0Impl {

    public StubMethodAccessor(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    // Always fails once the target has been resolved.
    @Override
    public final Object invoke() {
        // Resolving first means a resolution failure propagates in place of the
        // NullPointerException from throw null.
        getReflected();
        throw null;
    }
}
