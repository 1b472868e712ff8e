// Stand-in for the protobuf-lite message base (renamed GeneratedMessageLite): a message is mutable
// until made immutable; dynamicMethod(n) is the generated per-message dispatcher.
package unnamed;

public abstract class LiteMessage {
    private boolean mutable = true;

    public final boolean isMutable() {
        return mutable;
    }

    public final void makeImmutable() {
        mutable = false;
    }

    public abstract Object dynamicMethod(int method);

    /** Method 0 answers whether all required fields are set (a Byte 1 when they are). */
    public static boolean isInitialized(LiteMessage message, boolean memoize) {
        Object result = message.dynamicMethod(0);
        return !(result instanceof Byte) || ((Byte) result) == 1;
    }
}
