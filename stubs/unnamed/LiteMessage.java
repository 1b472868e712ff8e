// Stand-in for the protobuf-lite message base (renamed GeneratedMessageLite): a message is mutable
// until made immutable; dynamicMethod(n) is the generated per-message dispatcher. Each message class
// registers its default instance, which answers dynamicMethod(3) with its message info.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class LiteMessage {
    private static final ConcurrentHashMap<Class<?>, LiteMessage> defaults = new ConcurrentHashMap<>();
    private boolean mutable = true;

    public final boolean isMutable() {
        return mutable;
    }

    public final void makeImmutable() {
        mutable = false;
    }

    public abstract Object dynamicMethod(int method, Object arg);

    public final Object dynamicMethod(int method) {
        return dynamicMethod(method, null);
    }

    /** Method 0 answers whether all required fields are set (a Byte 1 when they are). */
    public static boolean isInitialized(LiteMessage message, boolean memoize) {
        Object result = message.dynamicMethod(0);
        return !(result instanceof Byte) || ((Byte) result) == 1;
    }

    public static void registerDefaultInstance(Class<? extends LiteMessage> type, LiteMessage instance) {
        defaults.put(type, instance);
    }

    /** The registered default instance; the class is initialized first so that it can register. */
    public static LiteMessage defaultInstanceOf(Class<? extends LiteMessage> type) throws ClassNotFoundException {
        LiteMessage instance = defaults.get(type);
        if (instance == null) {
            Class.forName(type.getName(), true, type.getClassLoader());
            instance = defaults.get(type);
        }
        if (instance == null) {
            throw new IllegalStateException("no default instance for " + type.getName());
        }
        return instance;
    }
}
