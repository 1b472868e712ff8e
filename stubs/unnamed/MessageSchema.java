// Stand-in for a protobuf-lite message schema: merges by copying every field that is set (not
// null, zero or false) in the source message; making a message immutable needs nothing more here.
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public final class MessageSchema {
    public final Class<?> messageClass;

    public MessageSchema(Class<?> messageClass) {
        this.messageClass = messageClass;
    }

    public void makeImmutable(Object message) {
    }

    public void mergeFrom(Object target, Object source) {
        for (Class<?> c = messageClass; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers)) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(source);
                    boolean set = value != null && !Boolean.FALSE.equals(value)
                            && !(value instanceof Number && ((Number) value).doubleValue() == 0);
                    if (set) {
                        field.set(target, value);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
