/*
 * Message type with three long fields and a presence bit field, registered with AbstractProto by a
 * static initializer. dynamicMethod answers framework requests selected by an ordinal.
 */
package unnamed;

public final class SessionStateProto extends AbstractProto {
    /**
     * Created lazily under the class lock with a double check. The volatile keyword makes the
     * published parser visible to threads that skip the lock.
     */
    private static volatile MessageParser PARSER;
    private static final SessionStateProto DEFAULT_INSTANCE = new SessionStateProto();
    private int bitField0_;
    private long createdAt_;
    private long updatedAt_;
    private long expiresAt_;

    static {
        AbstractProto.registerDefaultInstance(SessionStateProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(final int n, final AbstractProto abstractProto) {
        switch (EncoderFormats.ordinalOf(n)) {
            default: {
                // Ordinals without a case, including 1, throw a NullPointerException.
                throw null;
            }
            case 6: {
                Object parser;
                if ((parser = SessionStateProto.PARSER) == null) {
                    synchronized (SessionStateProto.class) {
                        if ((parser = SessionStateProto.PARSER) == null) {
                            parser = new DefaultParser(SessionStateProto.DEFAULT_INSTANCE);
                            SessionStateProto.PARSER = (MessageParser) parser;
                        }
                    }
                }
                return parser;
            }
            case 5: {
                return SessionStateProto.DEFAULT_INSTANCE;
            }
            case 4: {
                return new ItemBuilder(SessionStateProto.DEFAULT_INSTANCE);
            }
            case 3: {
                // Ordinal 3 returns a fresh empty instance, unlike ordinal 5, which returns the
                // shared default.
                return new SessionStateProto();
            }
            case 2: {
                final Object[] array = {"", "", "", ""};
                final SessionStateProto defaultInstance = SessionStateProto.DEFAULT_INSTANCE;
                return new MessageInfo(defaultInstance, "", array);
            }
            case 0: {
                // Ordinal 0 reports 1 as a byte.
                return (byte) 1;
            }
        }
    }
}
