/*
 * A protobuf-lite message with a nested message and a repeated list of items. The static block
 * creates the shared default instance and registers it with AbstractProto. parseFrom parses a
 * whole byte array against that default, checks the result and casts it. dynamicMethod maps a
 * method code to an index and returns, by index, the initialized flag, layout data, a new
 * instance, a builder, the default instance or the lazily created parser.
 */
package unnamed;

import java.util.List;

public final class RepeatedItemsMessage extends AbstractProto {
    private static volatile MessageParser PARSER;
    private static final RepeatedItemsMessage DEFAULT_INSTANCE;
    private int bitField;
    private NestedMessage nested;
    private ProtoList items;

    static {
        DEFAULT_INSTANCE = new RepeatedItemsMessage();
        AbstractProto.registerDefaultInstance(RepeatedItemsMessage.class, DEFAULT_INSTANCE);
    }

    /**
     * A new instance starts with the shared empty list, so getItemsList never returns null for it.
     */
    public RepeatedItemsMessage() { items = EmptyItemList.EMPTY; }

    public static RepeatedItemsMessage parseFrom(byte[] buffer, ExtensionLookup extensionRegistry) throws InvalidProtocolException {
        // The full array is parsed, because buffer.length is passed as the length.
        AbstractProto parsedMessage = parsePartial(DEFAULT_INSTANCE, buffer, buffer.length, extensionRegistry);
        checkInitialized(parsedMessage);
        return (RepeatedItemsMessage) parsedMessage;
    }

    public final List getItemsList() { return items; }

    @Override
    public final Object dynamicMethod(int methodToInvoke, AbstractProto arg) {
        // Index 1 and any other unlisted index fall to default, where throw null raises
        // NullPointerException.
        switch (EncoderFormats.toIndex(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                RepeatedItemsMessage defaultInstance = DEFAULT_INSTANCE;
                return new MessageLayout(defaultInstance, "", objects);
            case 3:
                return new RepeatedItemsMessage();
            case 4:
                return new ItemBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is read once without a lock and checked again while holding the class
                // lock, so racing threads store a single DefaultParser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (RepeatedItemsMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public final NestedMessage getNested() {
        NestedMessage nestedMessage = nested;
        // An unset nested field reads as NestedMessage's default instance instead of null.
        return nestedMessage == null ? NestedMessage.getDefaultInstance() : nestedMessage;
    }
}
