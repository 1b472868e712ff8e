/*
 * Handles the unknown-field part of a message schema. Merging is delegated to SchemaUtil with the
 * stored FieldUtil. Equality and hashing compare only each message's unknownFields. newInstance
 * builds new messages from the stored default instance. getSerializedSize totals a size over every
 * unknown-field entry and caches it in the unknown-field data.
 */
package unnamed;

public final class UnknownFieldSchema implements MessageSchema {

    public final FieldUtil fieldHelper;
    public final SchemaFactory extensionSchema;
    public final ProtoMessage4 defaultInstance;

    public UnknownFieldSchema(FieldUtil fieldUtil, SchemaFactory schemaFactory, ProtoMessage4 message4) {
        fieldHelper = fieldUtil;
        // A null schemaFactory throws NullPointerException here, at construction time.
        schemaFactory.getClass();
        extensionSchema = schemaFactory;
        defaultInstance = message4;
    }

    @Override
    public final void mergeFrom(Object target, Object source) {
        SchemaUtil.mergeFields(fieldHelper, target, source);
    }

    @Override
    public final void makeImmutable(Object message) {
        fieldHelper.getClass();
        ((ProtoMessage)message).unknownFields.isMutable = false;
        extensionSchema.getClass();
        KeyFormatter.fail(message);
        throw null;
    }

    @Override
    public final boolean isInitialized(Object message) {
        extensionSchema.getClass();
        KeyFormatter.fail(message);
        throw null;
    }

    @Override
    public final boolean equalsUnknownFields(ProtoMessage message1, ProtoMessage message2) {
        fieldHelper.getClass();
        // Only the unknown fields are compared, so messages that differ elsewhere can still be
        // equal under this check.
        return ((ProtoMessage)message1).unknownFields.equals(((ProtoMessage)message2).unknownFields);
    }

    @Override
    public final int hashUnknownFields(ProtoMessage message) {
        fieldHelper.getClass();
        return ((ProtoMessage)message).unknownFields.hashCode();
    }
    
    @Override
    public final void mergeFromStream(Object message, ReaderContext reader, ExtensionLite extensionRegistry) {
        fieldHelper.getClass();
        FieldUtil.fieldsOf(message);
        extensionSchema.getClass();
        message.getClass();
        throw new ClassCastException();
    }

    @Override
    public final void writeTo(Object message, WriterContext writeContext) {
        extensionSchema.getClass();
        KeyFormatter.fail(message);
        throw null;
    }

    @Override
    public final ProtoMessage newInstance() {
        ProtoMessage4 message = defaultInstance;
        // When the default instance is a ProtoMessage, the new message comes from its
        // createInstance method.
        if (message instanceof ProtoMessage)
            return ((ProtoMessage)message).createInstance();
        return (ProtoMessage)((ProtoBuilder)((ProtoMessage)message).dynamicMethod(5)).build();
    }

    @Override
    public final int getSerializedSize(ProtoMessage message) {
        fieldHelper.getClass();
        UnknownFieldData unknownFields = message.unknownFields;
        // -1 means the size has not been computed yet
        int memoizedSize = unknownFields.memoizedSerializedSize;
        if (memoizedSize != -1)
            return memoizedSize;
        int size = 0;
        // Each of the count entries is summed; an empty set of unknown fields gives 0, which is
        // then cached.
        for (int i = 0; i < unknownFields.count; i++) {
            // The unsigned shift drops the three wire-type bits of the tag to leave the field
            // number; for example, tag 26 gives 26 >>> 3 = 3.
            int k = unknownFields.tags[i] >>> 3;
            FieldValue fieldValue = (FieldValue)unknownFields.objects[i];
            // Each entry is counted as two field-1 tags, one field-2 tag, the varint size of its
            // field number and the size of its value as field 3 bytes.
            size += CodedSizeUtil.tagSize(1) * 2
                    + CodedSizeUtil.tagSize(2)
                    + CodedSizeUtil.varintSize(k)
                    + CodedSizeUtil.bytesFieldSize(3, fieldValue);
        }
        // Caching the total lets later calls return it without looping, for as long as the cached
        // value is not reset to -1.
        unknownFields.memoizedSerializedSize = size;
        return size;
    }
}
