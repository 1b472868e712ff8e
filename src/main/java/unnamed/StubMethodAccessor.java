package unnamed;

public final class StubMethodAccessor extends PropertyReferenceBase {

    public StubMethodAccessor(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    // Always fails once the target has been resolved.
    @Override
    public final Object invoke() {
        resolveTarget();
        throw null;
    }
}
