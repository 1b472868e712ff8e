/*
 * Message type whose dispatchMethod answers generic requests from AbstractProto by operation
 * index. The answers are a constant byte, schema info built on the default instance, a new
 * instance, a builder, the shared default instance, or a lazily created parser. The static block
 * creates the default instance and registers it when the class is initialized.
 */
package unnamed;

public final class ProtoMessage3
        extends AbstractProto
 {
    private int bitField0;
    private int channelCount;
    private int sampleRate;
    private int frameSize;
    private ProtoList items;
    private static final ProtoMessage3 DEFAULT_INSTANCE;
    /**
     * Holds the cached parser; volatile so the unlocked read in case 6 sees a fully built
     * DefaultParser.
     */
    private static volatile MessageParser defaultInstance;

    public ProtoMessage3() {
        // A new message starts with the shared empty list, so items is not null.
        items = ProtoLists.EMPTY;
    }

    static {
        ProtoMessage3 messageInfo = new ProtoMessage3();
        DEFAULT_INSTANCE = messageInfo;
        AbstractProto.registerDefault(ProtoMessage3.class, messageInfo);
    }

    @Override
    public final Object dispatchMethod(int operation, AbstractProto target) {
        int operationId = EncoderFormats.toMethodIndex(operation);
        switch (operationId) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] messageInfo = {"", "", "", "", ""};
                ProtoMessage3 instance = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(instance, "", messageInfo);
            case 3:
                return new ProtoMessage3();
            case 4:
                return new ProtoMessage3Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = defaultInstance;
                MessageParser localParser = parser;
                if (localParser == null) {
                    // Double-checked locking on the class: the second read under the lock keeps
                    // two threads from each creating a parser.
                    synchronized (ProtoMessage3.class) {
                        localParser = defaultInstance;
                        if (localParser == null) {
                            localParser = new DefaultParser(DEFAULT_INSTANCE);
                            defaultInstance = localParser;
                        }
                    }
                }
                return localParser;
            default:
                // Indices with no case, such as 1, reach throw null, which raises a
                // NullPointerException.
                throw null;
        }
    }
}
