/*
 * Base builder for lite messages that copies on write: message is either a mutable draft or a
 * frozen instance that may be shared. build freezes the draft and returns it, and clone freezes it
 * and shares it with a new builder. ensureMutable replaces a frozen message with a mutable copy,
 * so a message already handed out is not edited in place.
 */
package unnamed;

public abstract class MessageBuilder implements Cloneable {
    public final LiteMessage defaultInstance;
    public LiteMessage message;

    public MessageBuilder(LiteMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        // A mutable default instance is rejected because every draft, including each copy made in
        // ensureMutable, is obtained from it through dynamicMethod(4).
        if (defaultInstance.isMutable()) {
            ErrorUtils.throwIllegalArgument("Default instance must be immutable.");
            throw null;
        }
        message = (LiteMessage) defaultInstance.dynamicMethod(4);
    }

    public final LiteMessage build() {
        if (message.isMutable()) {
            LiteMessage msg = message;
            msg.getClass();
            SchemaRegistry.INSTANCE.schemaFor(msg.getClass()).makeImmutable(msg);
            msg.makeImmutable();
        }
        LiteMessage result = message;
        // The check runs after freezing, so a message missing fields still ends up immutable and
        // needs ensureMutable before it is edited further.
        if (!LiteMessage.isInitialized(result, true)) {
            throw new MissingFieldsException();
        }
        return result;
    }

    public final void ensureMutable() {
        boolean mutable = message.isMutable();
        if (mutable) {
            return;
        }
        LiteMessage copy = (LiteMessage) defaultInstance.dynamicMethod(4);
        LiteMessage msg = message;
        // The frozen message's fields are merged into the new instance, leaving the message
        // already handed out untouched.
        SchemaRegistry.INSTANCE.schemaFor(copy.getClass()).mergeFrom(copy, msg);
        message = copy;
    }

    @Override
    public final Object clone() {
        MessageBuilder builder = (MessageBuilder) defaultInstance.dynamicMethod(5);
        boolean mutable = message.isMutable();
        LiteMessage msg = message;
        if (mutable) {
            msg.getClass();
            SchemaRegistry.INSTANCE.schemaFor(msg.getClass()).makeImmutable(msg);
            msg.makeImmutable();
            msg = message;
        }
        // Both builders now hold the same frozen message, and ensureMutable on either one copies
        // it before any change.
        builder.message = msg;
        return builder;
    }
}
