// Stand-in for the protobuf-lite schema registry (renamed Protobuf): one schema per message
// class, which copies set fields between messages.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();

    private final ConcurrentHashMap<Class<?>, MessageSchema> schemas = new ConcurrentHashMap<>();

    public MessageSchema schemaFor(Class<?> messageClass) {
        return schemas.computeIfAbsent(messageClass, MessageSchema::new);
    }
}
