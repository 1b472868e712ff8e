/*
 * Encodes a DroppedEventsInfo into a FieldWriter as two fields: the dropped-event count, written
 * as a long under tag 1, and the reason under tag 3. The static block builds each field spec once,
 * with an unmodifiable copy of its annotation map. encode keeps no state, so the shared INSTANCE
 * serves every call.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class LogEventDroppedEncoder implements EventEncoder {
    public static final LogEventDroppedEncoder INSTANCE = new LogEventDroppedEncoder();
    public static final FieldSpec eventsDroppedCountDescriptor;
    public static final FieldSpec reasonDescriptor;

    static {
        final HashMap<Class, FieldTag> countAnnotations = new HashMap<Class, FieldTag>();
        countAnnotations.put(FieldTagAnnotation.class, new FieldTag(1));
        eventsDroppedCountDescriptor = new FieldSpec("eventsDroppedCount", Collections.unmodifiableMap(new HashMap<Class, FieldTag>(countAnnotations)));
        final HashMap<Class, FieldTag> reasonAnnotations = new HashMap<Class, FieldTag>();
        reasonAnnotations.put(FieldTagAnnotation.class, new FieldTag(3));
        reasonDescriptor = new FieldSpec("reason", Collections.unmodifiableMap(new HashMap<Class, FieldTag>(reasonAnnotations)));
    }

    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        final DroppedEventsInfo info = (DroppedEventsInfo)o;
        final FieldWriter writer = (FieldWriter)o2;
        writer.addLong(LogEventDroppedEncoder.eventsDroppedCountDescriptor, info.droppedCount);
        writer.add(LogEventDroppedEncoder.reasonDescriptor, info.reason);
    }
}
