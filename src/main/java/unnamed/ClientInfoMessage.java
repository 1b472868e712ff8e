/*
 * Holds a lite message of client details: two strings, four long fields, an int type value and an
 * enabled flag. Setters write the fields directly. Builders come from the single DEFAULT_INSTANCE
 * created in the static block. dynamicMethod answers runtime requests by ordinal, handing out the
 * schema, a new instance, a builder, the default instance or a shared parser that is built on
 * first request.
 */
package unnamed;

public final class ClientInfoMessage extends AbstractProto {
    private int typeValue_;
    private long startTime_;
    private long endTime_;
    private long lastUpdated_;
    private long expiry_;
    private boolean enabled_;
    private static final ClientInfoMessage DEFAULT_INSTANCE;
    /**
     * Volatile so that the double-checked creation in dynamicMethod publishes a fully built parser
     * to other threads.
     */
    private static volatile MessageParser PARSER;
    private String name_ = "";
    private String label_ = "";

    public final void setName(String str) {
        // getClass() is the null check: a null name throws NullPointerException before the field
        // changes, so this setter never leaves name_ null.
        str.getClass();
        name_ = str;
    }

    public final void setStartTime(long j) {
        startTime_ = j;
    }

    public final void setEndTime(long j) {
        endTime_ = j;
    }

    public final void setEnabled(boolean z) {
        enabled_ = z;
    }

    public final void setLastUpdated(long j) {
        lastUpdated_ = j;
    }

    public final void setExpiry(long j) {
        expiry_ = j;
    }

    public final void setLabel(String str) {
        // Same null check as setName, so label_ is never set to null here.
        str.getClass();
        label_ = str;
    }

    public final void setTypeValue(int i) {
        // Stores the argument minus 2, so setTypeValue(5) keeps 3 in typeValue_.
        typeValue_ = i - 2;
    }

    public static ClientInfoBuilder newBuilder() {
        // Relies on the static block having already set DEFAULT_INSTANCE, and on createBuilder
        // returning a ClientInfoBuilder for the cast.
        return (ClientInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i, AbstractProto other) {
        // Ordinals not listed, including 1, reach the default branch, where throw null raises a
        // NullPointerException.
        switch (EncoderFormats.ordinalOf(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", ""});
            case 3:
                return new ClientInfoMessage();
            case 4:
                return new ClientInfoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser = PARSER;
                // Double-checked locking: the unsynchronized read skips the lock once the parser
                // exists, and the second read inside the lock stops two threads from each building
                // one.
                if (messageParser == null) {
                    synchronized (ClientInfoMessage.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }

    static {
        // Runs once when the class initializes, and registering the instance lets the base class
        // look it up by class.
        ClientInfoMessage clientInfoMessage = new ClientInfoMessage();
        DEFAULT_INSTANCE = clientInfoMessage;
        AbstractProto.registerDefaultInstance(ClientInfoMessage.class, clientInfoMessage);
    }
}
