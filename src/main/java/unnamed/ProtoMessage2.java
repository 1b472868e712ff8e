/*
 * Defines a message with an int flags field and a byte payload. One default instance, created and
 * registered when the class loads, backs parsing, new builders and the shared parser, and
 * dynamicMethod answers the runtime's requests by method index.
 */
package unnamed;

public final class ProtoMessage2 extends AbstractProto {
    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private int flags;
    /**
     * Starts as the empty value, never null; setPayload throws on null.
     */
    private ByteData payload = ByteData.EMPTY;

    static {
        ProtoMessage2 proto=new ProtoMessage2();
        DEFAULT_INSTANCE=proto;
        registerDefaultInstance(ProtoMessage2.class, proto);
    }

    public static ProtoMessage2 parseFrom(
            ByteData data, ExtensionLookup extensionRegistry) {
        return (ProtoMessage2) AbstractProto.parseMessage(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ProtoMessage2Builder newBuilder() {
        return ((ProtoMessage2Builder) DEFAULT_INSTANCE.createBuilder());
    }
    public static MessageParser getParser() {
        return DEFAULT_INSTANCE.parserForType();
    }

    public final ByteData getPayload() {
        return this.payload;
    }
    public final int getFlags() {
        return this.flags;
    }
    public final void setPayload(ByteData payload) {
        payload.getClass();
        this.payload = payload;
    }
    @Override
    public final Object dynamicMethod(int method, AbstractProto argument) {
        MessageParser created;
        DefaultParser defaultInstance;
        switch (EncoderFormats.methodIndex(method)) { default:
                throw null;
            case 6:
                MessageParser existing= parser;
                if (existing == null) {
                    synchronized (ProtoMessage2.class) {
                        created = parser;
                        if (created == null) {
                            defaultInstance = new DefaultParser(DEFAULT_INSTANCE);
                            parser = created = defaultInstance;
                        }
                    }
                    return created;
                }
                return existing;
            case 5:
                return DEFAULT_INSTANCE;
            case 4:
                return new ProtoMessage2Builder(DEFAULT_INSTANCE);
            case 3:
                return new ProtoMessage2();
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[] { "", "" });
            case 0:
                break;
        }
        // Reached only from index 0.
        return ((byte) 1);
    }
    private static volatile MessageParser parser;
    public ProtoMessage2() {}
}
