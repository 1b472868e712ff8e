/*
 * Message class holding an identifier and a list of items. Class-level operations are requested
 * through newInstance by method code. The class initializer creates and registers the default
 * instance, and the item factory, the field metadata and the lazily built parser all share it.
 */
package unnamed;

public final class ItemsMessage extends AbstractProto {
    private static volatile MessageParser parser;
    private static final ItemsMessage DEFAULT_INSTANCE;
    private int presenceBits;
    private String identifier = "";
    /**
     * Every new message starts with the shared EmptyItemList.EMPTY rather than a list of its own.
     */
    private ProtoList items = EmptyItemList.EMPTY;

    @Override
    public final Object newInstance(int method, AbstractProto other) {
        int kind = EncoderFormats.toOrdinal(method);
        if (kind != 0) {
            if (kind != 2) {
                if (kind != 3) {
                    if (kind != 4) {
                        if (kind != 5) {
                            if (kind == 6) {
                                // The volatile field is checked without locking first, then
                                // checked again under the class lock, so only one DefaultParser is
                                // ever stored even if threads race here.
                                MessageParser cached = ItemsMessage.parser;
                                if (cached != null) {
                                    return cached;
                                }
                                synchronized (ItemsMessage.class) {
                                    cached = ItemsMessage.parser;
                                    if (cached == null) {
                                        ItemsMessage.parser = cached = new DefaultParser(ItemsMessage.DEFAULT_INSTANCE);
                                    }
                                    return cached;
                                }
                            }
                            throw null;
                        }
                        return ItemsMessage.DEFAULT_INSTANCE;
                    }
                    return new ItemsFactory(ItemsMessage.DEFAULT_INSTANCE);
                }
                return new ItemsMessage();
            }
            Object[] os = {"", "", ""};
            return new MessageInfo(ItemsMessage.DEFAULT_INSTANCE, "", os);
        }
        return (byte) 1;
    }

    static {
        // The default must exist before registration and before newInstance returns it.
        DEFAULT_INSTANCE = new ItemsMessage();
        AbstractProto.registerDefaultInstance(ItemsMessage.class, ItemsMessage.DEFAULT_INSTANCE);
    }
}
